package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Studio di autoscuole e agenzie di pratiche auto: percentuali di ricavo e numero di patenti e pratiche.
 */
public interface IPraticheAutomobilistiche {
	/**
	 * Getters without Numero give a category's revenue percentage; the Numero ones give counts.
	 */
	public double getPatentiBB1() throws Exception;
	public double getNumeroPatentiBB1() throws Exception;
	public double getPatentiCDE() throws Exception;
	public double getNumeroPatentiCDE() throws Exception;
	public double getPraticheAutomobilistiche() throws Exception;
	public double getNumeroPraticheAutomobilistiche() throws Exception;
}
