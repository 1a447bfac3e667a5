package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Superficie totale di vendita.
 */
public interface ISuperficieVendita {
	public double getSuperficieTotale() throws Exception;
}
