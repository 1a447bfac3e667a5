/*
 * Computes KC071, rental revenue per kilometre, in formulaStandard, which the deprecated
 * constructor runs by name through reflection. Revenue comes from the overridden getRicavi, built
 * from the Calcolo's field table. The finished index is passed to StimaIndiceCoerenzaSvc with the
 * default check.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili.RICAVI;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class KC071 extends Indice
{
	public static final String CODICE_INDICE = "KC071";
	public static final String DESCRIZIONE_DEFAULT = "Resa chilometrica (euro)";

	public KC071(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KC071(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Drops the "class " prefix from Class.toString() and invokes the no-argument method whose
		// name is in formulaCO.
		Class classe = Class.forName(getClass().toString().substring(6)); 
		Method metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this);
	}

	public String getCodiceIndice()
	{
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault()
	{
		return DESCRIZIONE_DEFAULT;
	}

	private void formulaStandard() throws Exception
	{
		Hashtable hashCampi = calcolo.getPosizione();

		double kmPercorsi = getDoubleValue("D03501");
		double sommaD = calcolo.sommaCampi("D00101", "D00201", "D00301", "D00701", "D00801");
		// The five summed fields are read as a percentage of total revenue. For example, a sum of
		// 60 and revenue of 100000 give 60000, and 30000 km then give a yield of 2.
		double ricaviDaNoleggio = (sommaD / 100) * getRicavi(hashCampi);

		double resaKm = ricaviDaNoleggio / kmPercorsi;
		valoreCalcolato = resaKm;

		// The default check receives false and true here; KC072 passes false and false.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, true));
	}

	@Override
	protected double getRicavi(Hashtable hashCampi) throws Exception
	{
		return new RICAVI(hashCampi).getRICAVI();
	}
}
