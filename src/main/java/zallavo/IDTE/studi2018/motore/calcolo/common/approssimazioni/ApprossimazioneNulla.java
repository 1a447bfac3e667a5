/*
 * Performs no rounding: it copies the input with System.arraycopy into a fresh array of equal
 * length, so callers can change the result without touching the original values.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.approssimazioni;

public class ApprossimazioneNulla implements IApprossimazioneProbabilita {

	@Override
	public double[] approssima(double[] listaValoriNonApprox) {
		int numeroValori = listaValoriNonApprox.length;
		double[] listaValoriApprox = new double[numeroValori];

        System.arraycopy(listaValoriNonApprox, 0, listaValoriApprox, 0, numeroValori);

		return listaValoriApprox;
	}
}
