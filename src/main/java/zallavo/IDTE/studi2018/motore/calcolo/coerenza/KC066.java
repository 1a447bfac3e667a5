/*
 * Computes KC066, total premises area per unit of Riunito weighted by months, from a Calcolo that
 * must also implement ISuperficieDestinataAttivita and IRiunito.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IRiunito;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.ISuperficieDestinataAttivita;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC066 extends Indice
{
	public static final String CODICE_INDICE = "KC066";
	public static final String DESCRIZIONE_DEFAULT = " Superficie complessiva dei locali per riunito (mq)";

	public KC066(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaCA2016_01() throws Exception
	{
		double pond = calcolo.getPonderazioneMesi();
		// These casts throw ClassCastException when the Calcolo does not implement the interface.
		double superficieComplessiva = ((ISuperficieDestinataAttivita) calcolo).getSuperficieComplessiva();
		double Riunito = ((IRiunito) calcolo).getRiunito();
		// Example: 120 mq, 2 Riunito and weighting 0.5 give 120 / 1 = 120; a weighting below 1
		// raises the ratio.
		valoreCalcolato = superficieComplessiva / (Riunito * pond);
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
