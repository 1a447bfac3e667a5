/*
 * Accessors for the production cost variation, its MAX-with-zero form, the average stock, and two
 * variants that skip the MAX step; implemented by CvProd.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof;

public interface ICvProd {
	double getCVPROD_EURO();

	double getCVPROD_POS_EURO();

	double getGiacenzaMediaDelMagazzino();

	double getCvProdSerEsito();

	double getCvProseNice();
}
