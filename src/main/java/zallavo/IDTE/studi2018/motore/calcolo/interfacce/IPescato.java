package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Studio della pesca: quantita' pescata, unita' adibite e giorni di pesca.
 */
public interface IPescato {
	/**
	 * Quantity, units and fishing days are separate values returned as double.
	 */
	public double getQuantitaPescato() throws Exception;
	public double getUnitaAdibitePesca() throws Exception;
	public double getGiorniEffettiviPesca() throws Exception;
}
