package zallavo.IDTE.studi2018.motore.calcolo.common.approssimazioni;

/**
 * Rounds each probability to five decimal places, half up, e.g. 0.123456 becomes 0.12346.
 */
public class ApprossimazioneProbabilitaVentili implements IApprossimazioneProbabilita {

	@Override
	public double[] approssima(double[] listaValoriNonApprox) {
		double[] listaValoriApprox = new double[listaValoriNonApprox.length];

		for (int index = 0; index < listaValoriNonApprox.length; index++) {
			double pb1, pb2;
			pb1 = listaValoriNonApprox[index];
			pb2 = approssimazione(pb1);
			listaValoriApprox[index] = pb2;
		}

		return listaValoriApprox;
	}

	// Arrotonda il valore alla quinta cifra decimale
	private double approssimazione(double pb1) {

		// Scaling by 100000 before Math.round moves the fifth decimal to the units digit; 0.123456
		// becomes 12345.6, rounded to 12346.
		double pb2 = pb1 * 100000.0;
		long pb = Math.round(pb2);
		Long pb3 = new Long(pb);
		// Dividing back gives 0.12346; the result is still a double, so it may not print exactly.
		pb2 = pb3.doubleValue() / 100000.0;

		return pb2;
	}
}
