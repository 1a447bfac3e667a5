/*
 * Computes KC052, the average occupancy rate, as total presences over the weighted fixed bed
 * places available in the year, expressed as a percentage. calcolo must implement both IPresenze
 * and IPostiLettoFissiPonderati, or the casts fail.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPostiLettoFissiPonderati;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPresenze;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC052 extends Indice{

	public static final String CODICE_INDICE = "KC052";
	public static final String DESCRIZIONE_DEFAULT = "Tasso medio di occupazione";

	
	public KC052(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	public void formulaCA2016_01() throws Exception {
		
		IPresenze calcoloConPresenze = (IPresenze)calcolo;
		IPostiLettoFissiPonderati calcoloConPostiLettoFissiPonderati = (IPostiLettoFissiPonderati)calcolo;

		// numero di presenze nel periodo d’imposta
		double numeroTotalePresenze = calcoloConPresenze.getTotalePresenze();
		// Numero di posti letto disponibili nell’anno
		double postiLettoFissiPonderati = calcoloConPostiLettoFissiPonderati.getIPostiLettoFissiPonderati();

		// Multiplying by 100 first yields a percentage: 7300 presences over 10950 weighted bed
		// places gives about 66.7. Zero bed places give Infinity or NaN.
		this.valoreCalcolato = (numeroTotalePresenze * 100) / postiLettoFissiPonderati ;
		
	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

}
