package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Numero di pasti erogati.
 */
public interface IPastiErogati {
	public double getNumeroPastiErogati() throws Exception;
}
