/*
 * Two accessors that return the initial and final inventory amounts for the costruzioni package.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.costruzioni;

public interface IRimanenzeEsistenzeProdotti {
	double getEsistenze_iniziali_costr_euro();

	double getRimanenze_finali_costr_euro();
}
