package zallavo.IDTE.studi2018.libreria.gerico.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SezionePersonale;

import java.util.Hashtable;

/**
 * Il quadro del personale di una posizione nell'anno corrente: il mattone e' quello del tipo di
 * reddito della posizione (MATTONE_A19 impresa, MATTONE_A20 lavoro autonomo) e ogni sezione del
 * personale si legge sui campi della posizione. Le sottoclassi leggono le sezioni di un'altra
 * annualita' dando a getPosizione i campi di quell'annualita'.
 */
public class MattoneUtil {

	/**
	 * @return il mattone del tipo di reddito (TipRedd) della posizione
	 * @throws Exception se il tipo di reddito non e' 1 o 2
	 */
	public MattoniPersonale getMattone(Calcolo calcolo) throws Exception {
		// Only 1 and 2 map to a mattone. Any other value throws calcolo's error, so every
		// getValore on such a position fails.
		int tipoReddito = calcolo.getTipoReddito();
		if (tipoReddito == Calcolo.TIPO_REDDITO_IMPRESA) {
			return MattoniPersonale.MATTONE_A19;
		} else if (tipoReddito == Calcolo.TIPO_REDDITO_LAVORO_AUTONOMO) {
			return MattoniPersonale.MATTONE_A20;
		}
		throw calcolo.erroreTipoReddito();
	}

	/**
	 * @return il valore della sezione del personale per il mattone della posizione
	 */
	public double getValore(SezionePersonale sezione, Calcolo calcolo) throws Exception {
		// The mattone is recomputed on each call. getPosizione is the point subclasses override to
		// read the fields of another year.
		return sezione.getValore(getMattone(calcolo), getPosizione(calcolo));
	}

	/**
	 * @return i campi su cui si leggono le sezioni: quelli della posizione
	 */
	@SuppressWarnings("unchecked")
	protected Hashtable<String, String> getPosizione(Calcolo calcolo) {
		return calcolo.getPosizione();
	}
}
