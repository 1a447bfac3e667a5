/*
 * Computes KC068, revenue per translated page, from a Calcolo that must implement
 * ICartelleTradotte.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.ICartelleTradotte;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC068 extends Indice
{
	public static final String CODICE_INDICE = "KC068";
	public static final String DESCRIZIONE_DEFAULT = "Resa delle cartelle tradotte (euro)";

	public KC068(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaCA2016_01() throws Exception
	{
		ICartelleTradotte calcoloCartelleTradotte = (ICartelleTradotte) calcolo;
		double ricaviAttivitaTraduzione = calcoloCartelleTradotte.getRicaviAttivitaTraduzione();
		double numeroCartelleTradotte = calcoloCartelleTradotte.getNumeroCartelleTradotte();
		// Example: 30000 euro over 1500 pages give 20. Both values are double, so zero pages yield
		// infinity or NaN rather than an exception.
		valoreCalcolato = ricaviAttivitaTraduzione / numeroCartelleTradotte;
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
}
