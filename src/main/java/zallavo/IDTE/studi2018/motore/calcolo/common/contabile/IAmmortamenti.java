/*
 * Read-only accessors for a total depreciation figure and two sub-amounts, implemented by
 * AmmortamentiF.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile;

public interface IAmmortamenti {
	double getAmmortamenti();

	double getDiCuiBeniMobiliAlNettoBeniNonSuperiore();

	double getDiCuiBeniMobiliStrumentali();
}
