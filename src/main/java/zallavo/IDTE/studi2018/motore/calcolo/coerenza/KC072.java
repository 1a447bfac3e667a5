/*
 * Computes KC072, the cost of goods sold and of service production as a percentage of revenue, in
 * two ways. formulaStandard reads both figures from the Calcolo's field table and then hands the
 * index to StimaIndiceCoerenzaSvc. formulaCA2016_01 takes them from the Calcolo's own CVPROD and
 * revenue objects and only stores the value. The deprecated constructor runs a formula method
 * named by its argument via reflection.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili.CVPRODService;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class KC072 extends Indice
{
	public static final String CODICE_INDICE = "KC072";
	public static final String DESCRIZIONE_DEFAULT = "Incidenza del costo del venduto e del costo per la produzione di servizi sui ricavi (%)";

	public KC072(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KC072(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Class.toString() begins with "class ", so substring(6) leaves the qualified name used to
		// look up the method named in formulaCO.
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

		double CVPROD_EURO = new CVPRODService(calcolo).getCVPROD_EURO(hashCampi);
		double ricavi = getRicavi(hashCampi);

		// Example: costs of 40000 and revenue of 160000 give 40000 * 100 / 160000 = 25. The
		// multiplication runs first, and zero revenue yields infinity or NaN.
		double incidenzaCv = CVPROD_EURO * 100 / ricavi;
		valoreCalcolato = incidenzaCv;

		// Unlike KC071, both flags passed to the default check are false.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false, false));
	}
	
	public void formulaCA2016_01() throws Exception
	{
		// Same ratio as formulaStandard, but the inputs come from the Calcolo's getters and no
		// coherence analysis follows.
		double CVPROD_EURO = calcolo.getCvProd().getCVPROD_EURO();
		IRicavi formuleRicavi = calcolo.getRicavi();
		double Ricavi =  formuleRicavi.getRicavi();
		valoreCalcolato = CVPROD_EURO * 100 / Ricavi;
	}
}
