/*
 * Computes KC067, spare-parts and accessories purchases as a percentage of the share of revenue
 * that comes from repair work.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IRicambiAccessoriRiparazione;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC067 extends Indice
{
	public static final String CODICE_INDICE = "KC067";
	public static final String DESCRIZIONE_DEFAULT = "Incidenza del costo per acquisto di ricambi e accessori sui ricavi (%)";

	public KC067(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaCA2016_01() throws Exception
	{
		double Ricavi = calcolo.getRicavi().getRicavi();
		IRicambiAccessoriRiparazione calcoloRicambiAccessori = (IRicambiAccessoriRiparazione) calcolo;
		double costiSostenuti = calcoloRicambiAccessori.getCostiAcquistoRicambiAccessori();
		double percentualeRicavi = calcoloRicambiAccessori.getPercentualeRicaviAttivitaRiparazione();
		// The base is Ricavi scaled by the repair percentage. With costs 5000, revenue 100000 and
		// a share of 40, the base is 40000 and the result is 500000 / 40000 = 12.5. A zero share
		// or zero revenue makes the division return infinity or NaN.
		valoreCalcolato = (costiSostenuti * 100) / ((Ricavi * percentualeRicavi) / 100);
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
