package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Studio con attivita' di traduzione: ricavi della traduzione e numero di cartelle tradotte.
 */
public interface ICartelleTradotte {
	public double getRicaviAttivitaTraduzione() throws Exception;
	/**
	 * The count is returned as a double, so fractional values pass through.
	 */
	public double getNumeroCartelleTradotte() throws Exception;
}
