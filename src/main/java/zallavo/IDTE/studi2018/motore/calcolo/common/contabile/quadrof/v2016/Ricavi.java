/*
 * Reads seven revenue form values in init and returns one revenue total. It takes F00101, adds the
 * nets F00201 - F00202 and F00701 - F00702, and subtracts the net F00601 - F00602, with each net
 * passed through MAX with zero. The fields are protected, so subclasses can see them.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;

import java.util.Hashtable;

public class Ricavi extends CalcoloDiGerico implements IRicavi {
	protected double F00101;
	protected double F00201;
	protected double F00202;
	protected double F00601;
	protected double F00602;
	protected double F00701;
	protected double F00702;

	public Ricavi(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F00101 = getDoubleValue(posizione, "F00101");
		F00201 = getDoubleValue(posizione, "F00201");
		F00202 = getDoubleValue(posizione, "F00202");
		F00601 = getDoubleValue(posizione, "F00601");
		F00602 = getDoubleValue(posizione, "F00602");
		F00701 = getDoubleValue(posizione, "F00701");
		F00702 = getDoubleValue(posizione, "F00702");
	}

	public double getRicavi() {
		// With F00101=1000, F00201=200, F00202=50, F00701=80, F00702=30, F00601=40 and F00602=10,
		// the result is 1000 + MAX(150, 0) + MAX(50, 0) - MAX(30, 0).
		return F00101 + MAX(F00201 - F00202, 0) + MAX(F00701 - F00702, 0) - MAX(F00601 - F00602, 0);
	}
}
