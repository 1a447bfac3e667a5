/*
 * Contract for rounding one value; implementations may throw checked exceptions.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.approssimazioni.singola;

public interface IApprossimazione {
	double approssima(double valore) throws Exception;
}
