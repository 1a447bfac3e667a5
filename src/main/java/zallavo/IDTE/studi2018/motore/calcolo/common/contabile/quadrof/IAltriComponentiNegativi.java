/*
 * Accessors for other negative components net of the associates' share, that share itself, and a
 * variant that also subtracts an amount the caller supplies; implemented by
 * AltriComponentiNegativi.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof;

public interface IAltriComponentiNegativi {

	double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();

	double getDiCuiUtiliSpettantiAgliAssociati();

	double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociatiEAltro(double altro);
}
