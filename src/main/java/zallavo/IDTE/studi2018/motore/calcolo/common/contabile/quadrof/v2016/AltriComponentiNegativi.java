/*
 * Holds two form values read in init and returns F02301 net of F02302, passed through MAX with
 * zero, and optionally after also subtracting an amount the caller passes. The fields are
 * protected, so subclasses and the package can reach them.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAltriComponentiNegativi;

import java.util.Hashtable;

public class AltriComponentiNegativi extends CalcoloDiGerico implements IAltriComponentiNegativi {

	protected double F02301;
	protected double F02302;

	public AltriComponentiNegativi(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F02301 = getDoubleValue(posizione, "F02301");
		F02302 = getDoubleValue(posizione, "F02302");
	}

	@Override
	public double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati() {
		return MAX(F02301 - F02302, 0);
	}

	@Override
	public double getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociatiEAltro(double altro) {
		// With F02301=500, F02302=120 and altro=80 the argument is 300, giving MAX(300, 0); with
		// altro=0 the result matches getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati.
		return MAX(F02301 - F02302 - altro, 0);
	}

	@Override
	public double getDiCuiUtiliSpettantiAgliAssociati() {
		return F02302;
	}
}
