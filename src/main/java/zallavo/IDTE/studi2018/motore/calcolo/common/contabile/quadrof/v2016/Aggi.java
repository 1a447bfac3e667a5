/*
 * Reads five form values from posizione in init and derives commission figures from them.
 * getCV_AGGI returns the raw variation, getMAX_CV_AGGI passes it through MAX with zero, and the
 * net commission method subtracts that MAX result from F00801.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;

import java.util.Hashtable;

public class Aggi extends CalcoloDiGerico implements IAggi {

	private double F00801; // RICAVI AGGI
	private double F00901;
	private double F01001;
	private double F01101;
	private double F03701;

	public Aggi(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F00801 = getDoubleValue(posizione, "F00801");
		F00901 = getDoubleValue(posizione, "F00901");
		F01001 = getDoubleValue(posizione, "F01001");
		F01101 = getDoubleValue(posizione, "F01101");
		F03701 = getDoubleValue(posizione, "F03701");
	}

	@Override
	public double getRICAVI_AGGI() {
		return F00801;
	}

	@Override
	public double getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio() {
		// For example, F00801=1000, F00901=300, F01001=100, F01101=50 and F03701=50 make the inner
		// sum 200, so the result is 1000 minus MAX(200, 0).
		return F00801 - MAX(F00901 - F01001 + F01101 - F03701, 0);
	}

	@Override
	public double getCV_AGGI() {
		return F00901 - F01001 + F01101 - F03701;
	}

	@Override
	public double getMAX_CV_AGGI() {
		double CV_AGGI = getCV_AGGI();
		return MAX(CV_AGGI, 0);
	}
}
