package zallavo.IDTE.studi2018.motore.calcolo.common.forzalavoro;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

/**
 * Tipologia della forza lavoro di una posizione (un codice numerico), usata per scegliere i
 * coefficienti che dipendono da essa.
 */
public interface IForzaLavoro {
	/**
	 * Takes the whole Calcolo, so an implementation can read any field of the position.
	 */
	public double getValore(Calcolo calcolo) throws Exception;
}
