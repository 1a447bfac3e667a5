/*
 * Single accessor for total revenue, which Ricavi derives from seven stored form values.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof;

public interface IRicavi {
	double getRicavi();
}
