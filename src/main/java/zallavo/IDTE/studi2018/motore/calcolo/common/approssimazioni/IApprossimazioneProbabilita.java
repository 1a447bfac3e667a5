/*
 * Strategy contract that maps an array of raw values to an array of rounded values.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.approssimazioni;

public interface IApprossimazioneProbabilita {
	double[] approssima(double[] listaValoriNonApprox);
}
