package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Intermediazione nella compravendita: ricavi e trattative concluse.
 */
public interface ICompravendita {
	public double getRicaviAttivitaCompravendita() throws Exception;
	/**
	 * Revenue and concluded deals are read separately; each may throw.
	 */
	public double getTrattativeConcluseCompravendita() throws Exception;
}
