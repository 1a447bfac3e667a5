/*
 * Passes a disminuti value strictly above x[0]; other elements are ignored.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg.ym05u;

public class OperazioneDisminutiMaggiore implements IOperazioneDisminuti
{
	public boolean verifica( double disminutiCodCat, double[] x )
	{
		return disminutiCodCat > x[0];
	}
}
