/*
 * Rounds each value of an array with CalcoliUtili.roundSas8 at the precision fixed in the
 * constructor, and returns the results in a new array of the same length without writing to the
 * input array.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.approssimazioni;

import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

public class ApprossimazioneNimaCifra implements IApprossimazioneProbabilita {
	private int mPrecisione;

	public ApprossimazioneNimaCifra(int precisione) {
		mPrecisione = precisione;
	}

	@Override
	public double[] approssima(double[] listaValoriNonApprox) {
		int numeroValori = listaValoriNonApprox.length;
		double[] listaValoriApprox = new double[numeroValori];

		for (int index = 0; index < numeroValori; index++) {
			listaValoriApprox[index] = CalcoliUtili.roundSas8(listaValoriNonApprox[index], mPrecisione);
		}

		return listaValoriApprox;
	}
}
