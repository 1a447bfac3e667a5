/*
 * Accessors for the cost of using third-party assets and for its non-finance lease and finance
 * lease shares.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof;

public interface ICostoPerIlGodimentoDiBeniDiTerzi {
	double getCostoPerIlGodimentoDiBeniDiTerzi();

	double getDiCuiPerLocazioneNonFinanziaria();

	double getDiCuiPerLocazioneFinanziaria();
}
