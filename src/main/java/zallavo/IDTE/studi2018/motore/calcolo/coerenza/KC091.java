/*
 * Computes how far the net margin covers third-party asset rents plus depreciation, and applies
 * the ATTR_COER_MIN_AMM attribute. Both formulaCA2016_01 and formulaCOATTR_COER_MIN_AMM resolve a
 * minimum threshold the same way. They read a technical id under the metadata key
 * "metadata.coerenza.indicatore.sogliaminima", ask ventilatoreIndicatori for its
 * SogliaMinimaMassima and take getMinimo(). That minimum and the constant 312.0 feed the net
 * margin in the first method and the attribute in the second.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.attributi.ATTR_COER_MIN_AMM;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * KC091 - Indice di copertura del costo per il godimento di beni di terzi e degli ammortamenti
 * 
 * Versione 2016
 * 
 *
 */

public class KC091 extends Indice {

	public static final String CODICE_INDICE="KC091";
	public static final String DESCRIZIONE_DEFAULT = "Indice di copertura del costo per il godimento di beni di terzi e degli ammortamenti";
	
	public KC091(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,Map<String,String> mappaMetaDati) throws Exception {
		super(calcolo,descrizione,ventilatore,mappaMetaDati);
	}
	
	public void formulaCA2016_01() throws Exception {

		String idTecnicaIndicePerSogliaMinima = mappaMetaDati.get("metadata.coerenza.indicatore.sogliaminima");
		SogliaMinimaMassima sogliaMinMax = ventilatoreIndicatori.individuaSoglieDaIdTecnica(idTecnicaIndicePerSogliaMinima);
		double sogliaMinima = sogliaMinMax.getMinimo();

		String ponderazioneNumAdd = mappaMetaDati.get("metadata.ponderazione.addetti");
		IMargine margine = calcolo.getMargine();
		// The minimum threshold, the 312.0 day count and the worker weighting key are all passed
		// to calcolaMargineNetto, whose result is the numerator of the index.
		double MargineNetto = margine.calcolaMargineNetto(calcolo, sogliaMinima, 312.0, ponderazioneNumAdd);

		double canoni = calcolo.getCanoni().getCanoniDiLocazione();
		
		double Ammortamenti = calcolo.getAmmortamenti().getAmmortamenti();
		
		// Example: a net margin of 30000 against rents of 10000 and depreciation of 5000 gives
		// 30000/15000 = 2, so the margin covers those costs twice; a zero denominator yields
		// Infinity or NaN.
		valoreCalcolato = MargineNetto / (canoni + Ammortamenti);
	}
	
	/**
	 * Applica l'attributo ATTR_COER_MIN_AMM usando la soglia minima dell'indicatore
	 * 
	 */
	@Override
	public void formulaCOATTR_COER_MIN_AMM() throws Exception {
		
	//recupero il valore ind_min dalle soglie dell'indicatore:
	String idTecnicaIndicePerSogliaMinima = getValoreDaMappaMetaDati("metadata.coerenza.indicatore.sogliaminima");
	// The id is read through getValoreDaMappaMetaDati instead of the mappaMetaDati.get used in
	// formulaCA2016_01, but with the same key.
	SogliaMinimaMassima sogliaMinMax = ventilatoreIndicatori.individuaSoglieDaIdTecnica(idTecnicaIndicePerSogliaMinima);
	double ind_min = sogliaMinMax.getMinimo();
		
	// The attribute receives this indicator, the resolved minimum and the same 312.0 that
	// formulaCA2016_01 uses for the net margin.
	new ATTR_COER_MIN_AMM().applica(calcolo, this , ind_min , 312.0);
	
	}

	
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
