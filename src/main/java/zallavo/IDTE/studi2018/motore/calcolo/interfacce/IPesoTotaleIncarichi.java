package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Studio che pesa gli incarichi svolti.
 */
public interface IPesoTotaleIncarichi {
	public double getPesoTotaleIncarichi() throws Exception;
}
