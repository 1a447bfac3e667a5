/*
 * Single accessor for a rental fee amount, implemented by CanoniF.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile;

public interface ICanoni {
	double getCanoniDiLocazione();
}
