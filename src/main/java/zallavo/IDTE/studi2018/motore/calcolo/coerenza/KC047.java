package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.ILocazioneVenditaFabbricati;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * KC047: the share of revenue that comes from renting buildings, divided by the total square
 * metres rented out.
 */
public class KC047 extends Indice{

	public static final String CODICE_INDICE = "KC047";
	public static final String DESCRIZIONE_DEFAULT = "Ricavi per metro quadro locato";

	public KC047(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Override
	public void formulaCA2016_01() throws Exception {
		
		ILocazioneVenditaFabbricati calcoloLocazioneVenditaFabbricati = (ILocazioneVenditaFabbricati)calcolo;
		// ricavi conseguiti per l’attività
		double Ricavi = calcolo.getRicavi().getRicavi();
		// ricavi derivanti dalla vendita di generi soggetti ad aggio
		double Aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		// percentuale dei ricavi conseguiti grazie alla locazione dei fabbricati
		double percentualeRicavi = calcoloLocazioneVenditaFabbricati.getPercentualeRicaviLocazioneFabbricati();
		// Totale dei mq locati di tutti i fabbricati
		double totaleMq = calcoloLocazioneVenditaFabbricati.getTotaleMqFabbricatiLocati();
		
		// percentualeRicavi is read as 0 to 100. For example (50000 + 0) * 60 / 100 / 300 = 100
		// per square metre; zero square metres give Infinity or NaN.
		this.valoreCalcolato = ((Ricavi + Aggi) * percentualeRicavi/100)/ totaleMq;
		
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
