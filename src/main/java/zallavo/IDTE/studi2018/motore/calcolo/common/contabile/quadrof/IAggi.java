/*
 * Accessors for commission revenue, its net amount, a raw variation, and that variation passed
 * through MAX with zero; implemented by Aggi.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof;

public interface IAggi {

	double getRICAVI_AGGI();

	double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();

	double getCV_AGGI();

	double getMAX_CV_AGGI();
}
