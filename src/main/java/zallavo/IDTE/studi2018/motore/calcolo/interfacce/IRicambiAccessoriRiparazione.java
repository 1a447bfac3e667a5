package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Costi dei ricambi e percentuale dei ricavi dell'attivita' di riparazione.
 */
public interface IRicambiAccessoriRiparazione {
	/**
	 * An amount, whereas the repair value below is a percentage.
	 */
	public double getCostiAcquistoRicambiAccessori() throws Exception;
	public double getPercentualeRicaviAttivitaRiparazione() throws Exception;
}
