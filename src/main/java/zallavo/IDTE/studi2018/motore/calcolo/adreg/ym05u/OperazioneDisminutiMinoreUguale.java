/*
 * Passes a disminuti value at or below x[0], so equality counts as passing.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg.ym05u;

public class OperazioneDisminutiMinoreUguale implements IOperazioneDisminuti
{
	@Override
	public boolean verifica( double disminutiCodCat, double[] x )
	{
		return disminutiCodCat <= x[0];
	}
}
