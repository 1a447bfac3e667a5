/*
 * Reads three depreciation form values in init. The total and the F02002 subtotal are returned as
 * stored, while the net subtotal subtracts F03901 from F02002 and passes the difference through
 * MAX with zero.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IAmmortamenti;

import java.util.Hashtable;

public class AmmortamentiF extends CalcoloDiGerico implements IAmmortamenti {

	private double F02001;
	private double F02002;
	private double F03901;

	public AmmortamentiF(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F02001 = getDoubleValue(posizione, "F02001");
		F02002 = getDoubleValue(posizione, "F02002");
		F03901 = getDoubleValue(posizione, "F03901");
	}

	@Override
	public double getAmmortamenti() {
		return F02001;
	}

	@Override
	public double getDiCuiBeniMobiliAlNettoBeniNonSuperiore() {
		// For example, F02002=800 and F03901=300 give MAX(500, 0).
		return MAX(F02002 - F03901, 0);
	}

	@Override
	public double getDiCuiBeniMobiliStrumentali() {
		return F02002;
	}
}
