/*
 * Reads eleven cost form values in init and combines them into several overlapping totals. Two net
 * amounts recur, F01601 - F01602 and F01901 - F01905, and each is passed through MAX with zero.
 * F01701, F01803, F02202 and F02203 are added as stored. Of the three methods that take a
 * production cost variation, getCostiAnnui passes its argument through MAX with zero itself, while
 * getCosti and getTOT_COSTI add the argument as given.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICosti;

import java.util.Hashtable;

public class Costi extends CalcoloDiGerico implements ICosti {

	protected double F01601;
	protected double F01602;
	protected double F01701;
	protected double F01803;
	protected double F01901;
	protected double F01905;
	protected double F02201;
	protected double F02202;
	protected double F02203;
	protected double F02301;
	protected double F02302;

	public Costi(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F01601 = getDoubleValue(posizione, "F01601");
		F01602 = getDoubleValue(posizione, "F01602");
		F01701 = getDoubleValue(posizione, "F01701");
		F01803 = getDoubleValue(posizione, "F01803");
		F01901 = getDoubleValue(posizione, "F01901");
		F01905 = getDoubleValue(posizione, "F01905");
		F02201 = getDoubleValue(posizione, "F02201");
		F02202 = getDoubleValue(posizione, "F02202");
		F02203 = getDoubleValue(posizione, "F02203");
		F02301 = getDoubleValue(posizione, "F02301");
		F02302 = getDoubleValue(posizione, "F02302");
	}

	@Override
	public double getCosti(double CVPROD_POS_EURO) {
		// Unlike the other totals, this one adds F02201 and the F02301 - F02302 net, and leaves
		// out F01803, F02202, F02203 and the F01901 pair.
		return CVPROD_POS_EURO + MAX(F01601 - F01602, 0) + F01701 + F02201 + MAX(F02301 - F02302, 0);
	}

	@Override
	public double getCostiAnnui(double CVPROD_EURO) {
		double CostiAnnui = MAX(CVPROD_EURO, 0) + MAX(F01601 - F01602, 0) + F01701 + F01803 + MAX(F01901 - F01905, 0);
		return CostiAnnui;
	}

	@Override
	public double getTOT_COSTI(double CVPROD_POS_EURO) {
		// Equals CVPROD_POS_EURO plus getAL_COSTI_SPS_EURO(); for example, 100 passed in with an
		// AL_COSTI_SPS of 400 gives 500.
		double TOT_COSTI = CVPROD_POS_EURO + MAX(F01901 - F01905, 0) + F01701 + F01803 + F02203 + F02202 + MAX(F01601 - F01602, 0);
		return TOT_COSTI;
	}

	@Override
	public double getALTS_CAN_OMAG_LIB_EURO() {
		return F01701 + F01803 + F02202 + F02203;
	}

	@Override
	public double getAltriCostiPerServizi() {
		return F01701;
	}

	@Override
	public double getCE_SPS_DIP_EURO() {
		return F01901 - F01905;
	}

	@Override
	public double getMAX_CE_SPS_DIP_EURO() {
		return MAX(getCE_SPS_DIP_EURO(), 0);
	}

	@Override
	public double getSpesePerAcquistoDiServizi() {
		return MAX(F01601 - F01602, 0);
	}

	@Override
	public double getAL_COSTI_SPS_EURO() {
		return MAX(F01601 - F01602, 0) + F01701 + F01803 + F02203 + F02202 + MAX(F01901 - F01905, 0);
	}

	@Override
	public double getTOTSER_CAN_OMAG_LIB_EURO() {
		// Equals getALTS_CAN_OMAG_LIB_EURO() plus the F01601 - F01602 net passed through MAX with
		// zero.
		return MAX(F01601 - F01602, 0) + F01701 + F01803 + F02202 + F02203;
	}

}
