/*
 * Rounds every value of the array to five decimals and writes the results into a new array of the
 * same length.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.approssimazioni;

public class ApprossimazioneProbabilitaVentili implements IApprossimazioneProbabilita {

	@Override
	public double[] approssima(double[] listaValoriNonApprox) {
		double[] listaValoriApprox = new double[listaValoriNonApprox.length];

		for (int index = 0; index < listaValoriNonApprox.length; index++) {
			listaValoriApprox[index] = approssimazione(listaValoriNonApprox[index]);
		}

		return listaValoriApprox;
	}

	// Arrotonda il valore alla quinta cifra decimale
	private double approssimazione(double probabilita) {

		// Scaling by 100000 before Math.round keeps five decimals: 0.123456 becomes 12345.6,
		// rounds to 12346, and dividing back gives 0.12346.
		long probabilitaScalata = Math.round(probabilita * 100000.0);
		return probabilitaScalata / 100000.0;
	}
}
