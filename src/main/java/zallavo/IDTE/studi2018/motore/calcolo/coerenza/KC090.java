/*
 * Computes the daily margin per non-employee worker and records whether the indicator applies
 * under CriterioAssenzaForzaLavoro. formulaAPP2016_01 fills flagApplicabilita, which stays 0 until
 * then, and formulaCA2016_01 fills valoreCalcolato; neither method reads the other's result. The
 * worker count comes from an INumeroAddetti chosen by the weighting key found in mappaMetaDati.
 * The same Calcolo can therefore yield different counts depending on the metadata passed to the
 * constructor.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaForzaLavoro;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * KC090 - Margine giornaliero per addetto non dipendente - in assenza di spese per prestazioni di lavoro (in euro)
 * Versione 2016_01
 * 
 * 
 */

public class KC090 extends Indice implements IIndiceConApplicabilita  { 

	public static final String CODICE_INDICE="KC090";
	public static final String DESCRIZIONE_DEFAULT = "Margine giornaliero per addetto non dipendente - in assenza di spese per prestazioni di lavoro (in euro)";
	private int flagApplicabilita = 0;

	public KC090(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,Map<String,String> mappaMetaDati) throws Exception {
		super(calcolo,descrizione,ventilatore,mappaMetaDati);
	}
	
	/**
	 * Calcolo dell'applicabilita
	 */
	public void formulaAPP2016_01() throws Exception{
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		this.flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAssenzaForzaLavoro(calcolo));
	}
	
	public void formulaCA2016_01() throws Exception {

		//Margine / (Numero Addetti non dipendenti * 312)
		
		double Margine = calcolo.getMargine().calcolaMargine(calcolo);
		// Map.get returns null when the key "metadata.ponderazione.addetti" is absent, and that
		// null is passed to getNumeroAddetti unchanged.
		String ponderazioneNumAdd = mappaMetaDati.get("metadata.ponderazione.addetti");
		INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
		double NumeroAddettiNonDipendentiPonderato = numAdd.getNumeroAddettiNonDipendenti(calcolo);
			
		// 312 is used as the day count: a margin of 62400 with 2 weighted workers gives
		// 62400/(2*312) = 100 per day, and zero workers produce Infinity or NaN.
		valoreCalcolato	= Margine / (NumeroAddettiNonDipendentiPonderato * 312);
		
	}
	
	public int getFlagApplicabilita(){
	  return this.flagApplicabilita;
	}

	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
