/*
 * Cost aggregates over stored form values. getCosti, getCostiAnnui and getTOT_COSTI take as their
 * argument a production cost variation computed elsewhere, for example by ICvProd.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof;

public interface ICosti {
	double getAltriCostiPerServizi();

	double getALTS_CAN_OMAG_LIB_EURO();

	double getCosti(double CVPROD_POS_EURO);

	double getCostiAnnui(double CVPROD_EURO);

	double getTOT_COSTI(double CVPROD_POS_EURO);

	double getCE_SPS_DIP_EURO();

	double getMAX_CE_SPS_DIP_EURO();

	double getSpesePerAcquistoDiServizi();

	double getAL_COSTI_SPS_EURO();

	double getTOTSER_CAN_OMAG_LIB_EURO();
}
