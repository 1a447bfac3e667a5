package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Posti letto fissi ponderati.
 */
public interface IPostiLettoFissiPonderati {
	/**
	 * The value is returned already weighted, as a double.
	 */
	public double getIPostiLettoFissiPonderati() throws Exception;
}
