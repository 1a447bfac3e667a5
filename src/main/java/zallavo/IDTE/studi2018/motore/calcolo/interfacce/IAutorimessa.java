package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Autorimessa: ricavi e posti auto disponibili.
 */
public interface IAutorimessa {
	public double getRicaviDaAutorimessa() throws Exception;
	/**
	 * CriterioAutorimessa requires this value to be greater than zero.
	 */
	public double getNumeroPostiAutoDisponibili() throws Exception;
}
