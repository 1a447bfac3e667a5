/*
 * Position data giving annual fees and days worked as doubles; either getter may throw.
 */
package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Compensi e giornate lavorate nell'anno.
 */
public interface IGiornateAnnueLavorate {
	public double getCompensiGiornateAnnueLavorate() throws Exception;
	public double getGiornateAnnueLavorate() throws Exception;
}
