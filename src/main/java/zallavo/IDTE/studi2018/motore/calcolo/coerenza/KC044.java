/*
 * Computes index KC044, the average revenue per money-paying gaming device per weighted month, and
 * separately decides whether the index applies. Both steps read the same IApparecchiVincita data
 * from calcolo. formulaAPP2016_01 sets flagApplicabilita, which getFlagApplicabilita reports, and
 * formulaCA2016_01 divides revenue by the device count times the month weighting into
 * valoreCalcolato.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IApparecchiVincita;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC044 extends Indice implements IIndiceConApplicabilita  {

	public static final String CODICE_INDICE = "KC044";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per apparecchio con vincita in denaro";
	
	/**
	 * Stays 0 until formulaAPP2016_01 runs, so an index whose applicability was never evaluated
	 * reports 0.
	 */
	private int flagApplicabilita = 0;

	public KC044(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception  {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaAPP2016_01() throws Exception {
		// Starts at 1, and each branch below can only set it back to 0.
		flagApplicabilita = 1;
		
		IApparecchiVincita calcoloApparecchiVincita = (IApparecchiVincita)calcolo;

		// Applicabile solo nei seguenti casi:
		// 1. Esercenti che hanno ricavi per apparecchi con vincita in denaro
		double RicaviApparecchiConVincita = calcoloApparecchiVincita.getRicaviConVincitaInDenaro();
		// 2. Esercenti che hanno o apparecchi con vincita in denaro
		// oppure hanno apparecchi art.110 comma 6 lettera a-bis
		double NumeroApparecchiArt110comma6 = calcoloApparecchiVincita.getNumeroApparecchiArt110comma6();
		
		// Any positive revenue or device count for money-paying machines sets the flag to 0
		// without reading the no-win figures; for example, revenue 8000 with no devices gives 0.
		if( RicaviApparecchiConVincita > 0 || NumeroApparecchiArt110comma6 > 0 ){
			flagApplicabilita = 0;
		}  
		else{

			// I valori richiesti non sono applicabili se sono tutti 0
			double RicaviApparecchiSenzaVincita = calcoloApparecchiVincita.getRicaviSenzaVincitaInDenaro();
			double NumeroApparecchiSenzaVincita = calcoloApparecchiVincita.getNumeroApparecchiSenzaVincitaInDenaro();

			if( RicaviApparecchiSenzaVincita == 0
				&& NumeroApparecchiSenzaVincita == 0
				&& RicaviApparecchiConVincita == 0
				&& NumeroApparecchiArt110comma6 == 0){
				flagApplicabilita = 0;
			}
		}
	}
	
	@Override
	public void formulaCA2016_01() throws Exception {

		double pond = calcolo.getPonderazioneMesi();
		
		IApparecchiVincita calcoloApparecchiVincita = (IApparecchiVincita)calcolo;
		// ricavi conseguiti al netto dell'aggio 
		double RicaviApparecchiConVincita = calcoloApparecchiVincita.getRicaviConVincitaInDenaro();
		double NumeroApparecchiArt110comma6 = calcoloApparecchiVincita.getNumeroApparecchiArt110comma6();
				
		// With revenue 24000, 4 devices and a weighting of 1.0 the result is 6000. No devices or a
		// zero weighting make the divisor 0, and the double result is then Infinity or NaN.
		this.valoreCalcolato = RicaviApparecchiConVincita / (NumeroApparecchiArt110comma6 * pond);
		
	}
	
	@Override
	public int getFlagApplicabilita(){
		return this.flagApplicabilita;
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
