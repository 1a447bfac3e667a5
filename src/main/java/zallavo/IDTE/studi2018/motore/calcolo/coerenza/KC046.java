package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPraticheAutomobilistiche;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC046 extends Indice{

	public static final String CODICE_INDICE = "KC046";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per patente B";

	public KC046(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	@Override
	public void formulaCA2016_01() throws Exception {
		
		IPraticheAutomobilistiche calcoloPratiche = (IPraticheAutomobilistiche)calcolo;
		// pratiche automobilistiche relative a patenti di categoria B e B1
		double patenti = calcoloPratiche.getPatentiBB1();
		// ricavi conseguiti per l’attività
		double Ricavi = calcolo.getRicavi().getRicavi();
		// ricavi derivanti dalla vendita di generi soggetti ad aggio
		double Aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		
		// numero di patenti di categoria B relative al corso anno
		double NumeroPatenti = calcoloPratiche.getNumeroPatentiBB1();

		// patenti is treated as a percentage of Ricavi + Aggi. For example (40/100) * (100000 + 0)
		// / 200 = 200 per licence; zero licences give Infinity or NaN.
		this.valoreCalcolato = ((patenti/100) * (Ricavi+Aggi)) / NumeroPatenti;
		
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
