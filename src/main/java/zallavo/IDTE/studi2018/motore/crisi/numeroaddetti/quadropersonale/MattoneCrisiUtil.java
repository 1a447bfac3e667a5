package zallavo.IDTE.studi2018.motore.crisi.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2018.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.crisi.common.Annualita;

import java.util.Hashtable;
import java.util.Map;

/**
 * Il quadro del personale di un'annualita' precedente. I dati del personale degli anni precedenti
 * stanno nella posizione con il codice del campo dell'anno corrente seguito da "_1AP", "_2AP" o
 * "_3AP" (ad esempio "A00101_NEW_1AP", "A00601_PROF_NEW_2AP"): le sezioni del personale li leggono
 * con i codici dell'anno corrente, e un campo assente per l'annualita' vale 0.
 */
public class MattoneCrisiUtil extends MattoneUtil {

	private static final String[] SUFFISSI_AP = new String[] { "_1AP", "_2AP", "_3AP" };

	private String mSuffisso;

	/**
	 * @param annualita ANNUALITA_1AP, ANNUALITA_2AP oppure ANNUALITA_3AP
	 */
	public MattoneCrisiUtil(Annualita annualita) {
		// ANNUALITA_CORRENTE has indice -1 and fails here with ArrayIndexOutOfBoundsException.
		mSuffisso = SUFFISSI_AP[annualita.indice];
	}

	/**
	 * @return i campi dell'annualita', con il codice senza il suffisso dell'annualita'
	 */
	@Override
	protected Hashtable<String, String> getPosizione(Calcolo calcolo) {
		// A new table is built on every call, and the calcolo's own position is left unchanged.
		Hashtable<String, String> posizioneAnnualita = new Hashtable<String, String>();
		for (Object voce : calcolo.getPosizione().entrySet()) {
			Map.Entry campo = (Map.Entry) voce;
			String codice = campo.getKey().toString();
			if (codice.endsWith(mSuffisso)) {
				// For ANNUALITA_1AP, "A00101_NEW_1AP" becomes "A00101_NEW". Current-year fields
				// and other years' fields are left out, so they read as absent.
				posizioneAnnualita.put(codice.substring(0, codice.length() - mSuffisso.length()), campo.getValue().toString());
			}
		}
		return posizioneAnnualita;
	}
}
