/*
 * Accessors for final and initial inventory amounts and for figures derived from them; getRF_MAX
 * is the only one that takes an argument.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof;

public interface IRimanenzeEsistenze {
	double getRimanenzeFinali();

	double getRimanenzeFinaliUltra();

	double getEsistenzeInizialiUltra();

	double getRFSuRicavi();

	double getRF_MAX(double valore);

	double getDeltaRimanenzeEsistenze();
}
