/*
 * Tests a disminuti value against thresholds passed in an array.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg.ym05u;

public interface IOperazioneDisminuti
{
	public boolean verifica( double disminutiCodCat, double[] x );
}
