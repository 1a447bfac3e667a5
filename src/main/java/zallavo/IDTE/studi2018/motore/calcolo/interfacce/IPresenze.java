/*
 * Position data giving total attendances as a double; reading it may throw.
 */
package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Totale delle presenze.
 */
public interface IPresenze {
	public double getTotalePresenze() throws Exception;
}
