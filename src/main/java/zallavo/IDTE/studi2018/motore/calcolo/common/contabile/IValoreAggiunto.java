/*
 * Single accessor that returns a value-added figure as a double.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile;

public interface IValoreAggiunto {
	double getValoreAggiunto();
}
