package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Percentuale dei ricavi riferita all'attivita' dell'indice.
 */
public interface IPercentualeRicavi {
	/**
	 * A percentage, not an amount of revenue.
	 */
	public double getPercentualeRicavi() throws Exception;
}
