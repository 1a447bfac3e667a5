package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.ISuperficieVendita;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC057 extends Indice{

	public static final String TAG = "KC057";
	public static final String CODICE_INDICE = "KC057";
	public static final String DESCRIZIONE_DEFAULT = "Resa delle superfici commerciali";

	public KC057(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Override
	public void formulaCA2016_01() throws Exception {
		
		ISuperficieVendita calcoloConSuperficieVendita = (ISuperficieVendita)calcolo;
		// TAG is passed here to pick the revenue figures; its value equals CODICE_INDICE.
		IRicavi formuleRicavi = calcolo.getRicavi(KC057.TAG);
		IAggi formuleAggi = calcolo.getAggi();

		// ricavi conseguiti per l’attività
		double Ricavi = formuleRicavi.getRicavi();
		// ricavi derivanti dalla vendita di generi soggetti ad aggio
		double Aggi = formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		// Superficie totale di vendita comprensiva anche di quella accessoria alla stessa
		// occupata da locali per l'accesso al pubblico, zone di transito, uscite, servizi anche igienici ecc.
		double superficieTotale = calcoloConSuperficieVendita.getSuperficieTotale();

		double pond = calcolo.getPonderazioneMesi();
		// The surface is weighted by the months factor, so a partial period scales the area down.
		// For example 200000 / (100 * 0.5) = 4000; zero surface or factor give Infinity or NaN.
		this.valoreCalcolato = (Ricavi + Aggi) / (superficieTotale * pond);
		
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
