/*
 * Contract for a cash-regime correction: check applicability, read the total coefficient, apply
 * it, or scale one value.
 */
package zallavo.IDTE.studi2018.motore.cassa;

public interface ICorrettivoCassa {

	public boolean isApplicabileCorrettivoCassa();
	public double getCoeff_CASSA_TOT();
	public void applicaCorrezione() throws Exception;
	public double correggiValore(double valore);
}
