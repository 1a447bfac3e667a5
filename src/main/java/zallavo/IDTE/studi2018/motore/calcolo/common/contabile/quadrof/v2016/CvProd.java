/*
 * Reads seven form values in init and derives the production cost variation from them.
 * getCVPROD_EURO passes two partial sums through MAX with zero before subtracting F00702 and
 * F01301. getCVPROD_POS_EURO passes that result through MAX again, while the other three methods
 * combine the stored values with no MAX step.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICvProd;

import java.util.Hashtable;

public class CvProd extends CalcoloDiGerico implements ICvProd {
	protected double F00602;
	protected double F00702;
	protected double F01201;
	protected double F01301;
	protected double F01401_NEW;
	protected double F03601;
	protected double F03801;

	public CvProd(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F00602 = getDoubleValue(posizione, "F00602");
		F00702 = getDoubleValue(posizione, "F00702");
		F01201 = getDoubleValue(posizione, "F01201");
		F01301 = getDoubleValue(posizione, "F01301");
		F01401_NEW = getDoubleValue(posizione, "F01401_NEW");
		F03601 = getDoubleValue(posizione, "F03601");
		F03801 = getDoubleValue(posizione, "F03801");
	}

	public double getCVPROD_EURO() {
		// Example: F00602=200, F03801=50, F01201=300, F01401_NEW=20, F03601=10, F00702=100 and
		// F01301=150 give MAX(150, 0) + MAX(310, 0) - 100 - 150.
		double CVPROD_EURO = MAX(F00602 - F03801, 0) + MAX(F01201 + F01401_NEW - F03601, 0) - F00702 - F01301;
		return CVPROD_EURO;
	}

	public double getCVPROD_POS_EURO() {
		double CVPROD_POS_EURO = MAX(getCVPROD_EURO(), 0);
		return CVPROD_POS_EURO;
	}

	public double getGiacenzaMediaDelMagazzino() {
		return (F01201 + F00602 + F01301 + F00702) / 2;
	}

	public double getCvProseNice() {
		return F01201 + F00602 + F01401_NEW - F01301 - F00702 - F03601 - F03801;
	}

	public double getCvProdSerEsito() {
		return F01201 + F00602 + F01401_NEW - F01301 - F00702;
	}
}
