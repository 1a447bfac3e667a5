package zallavo.IDTE.studi2018.motore.calcolo.common;

import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;

/**
 * Base delle formule dei quadri F, G e A: il costruttore passa la posizione a init, che la
 * sottoclasse implementa leggendo i campi che le servono; cosi' i campi letti esistono gia' quando
 * il corpo del costruttore della sottoclasse viene eseguito.
 */
public abstract class CalcoloDiGerico {

	/**
	 * @param posizione codice campo -> valore (testo)
	 * @throws Exception se init non riesce a leggere la posizione
	 */
	public CalcoloDiGerico(Hashtable posizione) throws Exception {
		// init runs before the subclass field initialisers, so a subclass field with an
		// initialiser would overwrite the value init assigned.
		init(posizione);
	}

	/**
	 * Legge dalla posizione i campi della formula.
	 */
	protected abstract void init(Hashtable posizione) throws Exception;

	/**
	 * @return il valore numerico del campo, 0 se assente o vuoto
	 */
	protected double getDoubleValue(Hashtable posizione, String codice) throws Exception {
		return CalcoliUtili.getDoubleValue(codice, posizione);
	}

	protected double MAX(double a, double b) {
		return Math.max(a, b);
	}
}
