/*
 * Position data giving the total area devoted to the activity, as a double.
 */
package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Superficie complessiva destinata all'attivita'.
 */
public interface ISuperficieDestinataAttivita {
	public double getSuperficieComplessiva() throws Exception;
}
