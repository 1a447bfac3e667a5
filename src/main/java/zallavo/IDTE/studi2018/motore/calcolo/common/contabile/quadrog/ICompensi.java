/*
 * Exposes the declared fees total for the G-section calculations.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog;

public interface ICompensi
{
	public double getCompensi();
}
