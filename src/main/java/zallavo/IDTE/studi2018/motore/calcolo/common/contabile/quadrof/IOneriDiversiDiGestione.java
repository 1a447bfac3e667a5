/*
 * Accessors for miscellaneous operating charges, both gross and net of three deductions.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof;

public interface IOneriDiversiDiGestione {
	double getOneriDiversiDiGestione();

	double getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite();
}
