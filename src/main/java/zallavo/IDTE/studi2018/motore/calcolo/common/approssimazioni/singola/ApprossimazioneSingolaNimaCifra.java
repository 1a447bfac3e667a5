/*
 * Rounds a single value with CalcoliUtili.roundSas8 at the precision given to the constructor, the
 * same call ApprossimazioneNimaCifra makes for each element of an array.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.approssimazioni.singola;

import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

public class ApprossimazioneSingolaNimaCifra implements IApprossimazione {
	private int mPrecisione;

	public ApprossimazioneSingolaNimaCifra(int precisione) {
		mPrecisione = precisione;
	}

	@Override
	public double approssima(double valore) throws Exception {
		return CalcoliUtili.roundSas8(valore, mPrecisione);
	}
}
