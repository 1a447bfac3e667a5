/*
 * Computes the average revenue per higher-category driving licence by scaling revenue plus
 * commissions by a licence figure over 100 and dividing by the licence count. formulaCA2016_01
 * requires the Calcolo to also implement IPraticheAutomobilistiche, otherwise the cast throws
 * ClassCastException, and it writes its result to the inherited valoreCalcolato.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPraticheAutomobilistiche;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Ricavo medio per patente di categoria superiore (C,D ed E e CQC)
 * 
 * (patenti C,D ed E e CQC) / 100 * (Ricavi + Aggi) / Numero patenti
 * 
 */

public class KC088 extends Indice {
	public static final String CODICE_INDICE = "KC088";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per patente di categoria superiore (C,D,E  e CQC) (euro)";

	public KC088(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo,descrizione,ventilatore,mappaMetaDati);
	}
	
	public void formulaCA2016_01() throws Exception {
		IPraticheAutomobilistiche calcoloPratiche = (IPraticheAutomobilistiche) calcolo;
 
		double patenti = calcoloPratiche.getPatentiCDE();
		double Ricavi = calcolo.getRicavi().getRicavi();
		double Aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		double NumeroPatenti = calcoloPratiche.getNumeroPatentiCDE();

		// Evaluated left to right as ((patenti/100)*(Ricavi+Aggi))/NumeroPatenti: patenti 40,
		// revenue 90000, commissions 10000 and 50 licences give 0.4*100000/50 = 800.
		valoreCalcolato = (patenti) / 100.0 * (Ricavi + Aggi) / NumeroPatenti;
	}
	
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
