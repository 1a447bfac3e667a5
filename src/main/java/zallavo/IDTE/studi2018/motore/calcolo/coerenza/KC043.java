package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IApparecchiVincita;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC043 extends Indice implements IIndiceConApplicabilita  {

	public static final String CODICE_INDICE = "KC043";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per apparecchio senza vincita in denaro";
	
	private int flagApplicabilita = 0;

	public KC043(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	/**
	 * The flag starts at 1 and is set to 0 in either branch below, so it stays 1 only when there
	 * are no machines without cash prizes but some revenue or machines with prizes.
	 */
	public void formulaAPP2016_01() throws Exception {
		flagApplicabilita = 1;
		
		IApparecchiVincita calcoloApparecchiVincita = (IApparecchiVincita)calcolo;

		//Applicabile solo nei seguenti casi:
		// 1. Esercenti che hanno ricavi per apparecchi senza vincita in denaro
		double RicaviApparecchiSenzaVincita = calcoloApparecchiVincita.getRicaviSenzaVincitaInDenaro();
		// 1. Esercenti che hanno apparecchi senza vincita in denaro
		double NumeroApparecchiSenzaVincita =calcoloApparecchiVincita.getNumeroApparecchiSenzaVincitaInDenaro();

		// Any revenue or machine without cash prizes sets the flag to 0; the prize-machine figures
		// are then not read.
		if( RicaviApparecchiSenzaVincita > 0 || NumeroApparecchiSenzaVincita > 0 ){
			flagApplicabilita = 0;
		}
		else{
			// 2. Esercenti che hanno ricavi per apparecchi con vincita in denaro
			double RicaviApparecchiConVincita = calcoloApparecchiVincita.getRicaviConVincitaInDenaro();
			// 2. Esercenti che hanno o apparecchi con vincita in denaro
			// oppure hanno apparecchi art.110 comma 6 lettera a-bis
			double NumeroApparecchiArt110comma6 = calcoloApparecchiVincita.getNumeroApparecchiArt110comma6();

			// Reached only when both no-prize figures are not positive, so with non-negative
			// inputs this clears the flag when every figure is zero.
			if( RicaviApparecchiSenzaVincita == 0
				&& NumeroApparecchiSenzaVincita == 0
				&& RicaviApparecchiConVincita == 0
				&& NumeroApparecchiArt110comma6 == 0	){
				flagApplicabilita = 0;
			} 
		}
		   
	}
	
	@Override
	public void formulaCA2016_01() throws Exception {
		double pond = calcolo.getPonderazioneMesi();

		IApparecchiVincita calcoloApparecchiVincita = (IApparecchiVincita)calcolo;
		// ricavi conseguiti al netto dell'aggio 
		double RicaviApparecchiSenzaVincita = calcoloApparecchiVincita.getRicaviSenzaVincitaInDenaro();
		double NumeroApparecchiSenzaVincita =  calcoloApparecchiVincita.getNumeroApparecchiSenzaVincitaInDenaro();
		
		// Revenue per machine weighted by the months factor. For example 6000 / (2 * 0.5) = 6000;
		// zero machines or a zero factor yield Infinity or NaN.
		this.valoreCalcolato = RicaviApparecchiSenzaVincita / (NumeroApparecchiSenzaVincita * pond);
		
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
