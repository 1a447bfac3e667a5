/*
 * Checks a disminuti value against a half-open range read from x.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg.ym05u;

public class OperazioneDisminutiCompreso implements IOperazioneDisminuti
{
	public boolean verifica(double disminutiCodCat, double[] x)
	{
		// With x = {10, 20}, the value 10 fails and 20 passes.
		return disminutiCodCat > x[0] && disminutiCodCat <= x[1];
	}

}
