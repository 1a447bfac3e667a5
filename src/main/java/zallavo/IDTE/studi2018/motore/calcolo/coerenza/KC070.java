/*
 * Computes KC070, meals served per worker. The worker count comes from a configurable
 * INumeroAddetti, and the meal count from a Calcolo that must implement IPastiErogati.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPastiErogati;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC070 extends Indice
{
	public static final String CODICE_INDICE = "KC070";
	public static final String DESCRIZIONE_DEFAULT = "Numero di pasti erogati per addetto";

	public KC070(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaCA2016_01() throws Exception
	{
		// The metadata key selects how the worker count is weighted, so the same meal total can
		// give different ratios under different configurations.
		String ponderazioneNumAdd = getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
		INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
		double NumeroAddetti = numAdd.getNumeroAddetti(calcolo);
		
		IPastiErogati calcoloPastiErogati = (IPastiErogati) calcolo;
		double NumeroPastiErogati = calcoloPastiErogati.getNumeroPastiErogati();
		
		// Example: 12000 meals and 4 workers give 3000; a zero count yields infinity or NaN.
		valoreCalcolato = NumeroPastiErogati / NumeroAddetti;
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
