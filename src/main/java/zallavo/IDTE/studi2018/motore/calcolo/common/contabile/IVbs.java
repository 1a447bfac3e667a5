/*
 * Accessors for instrumental asset values: an overall figure, a euro figure, owned movable assets
 * net of excluded goods, the leased share, and owned assets.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile;

public interface IVbs {
	double getValoriBeniStrumentali();

	double getVBS_EURO();

	double getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori();

	double getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria();

	double getValoriBeniStrumentaliInProprieta();

}
