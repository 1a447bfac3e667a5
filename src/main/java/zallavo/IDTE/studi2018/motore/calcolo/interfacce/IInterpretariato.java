package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Studio con attivita' di interpretariato: ricavi e giornate di interpretariato.
 */
public interface IInterpretariato {
	public double getRicaviAttivitaInterpretariato() throws Exception;
	/**
	 * Revenue and days are read separately; each may throw.
	 */
	public double getNumeroGiornateInterpretariato() throws Exception;
}
