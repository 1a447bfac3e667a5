package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Numero di riuniti (postazioni di lavoro).
 */
public interface IRiunito {
	public double getRiunito() throws Exception;
}
