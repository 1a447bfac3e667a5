/*
 * Reads four form values in init. The gross charges F02201 are returned as stored, and the net
 * figure subtracts F02202, F02203 and F02204 from them and passes the difference through MAX with
 * zero.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IOneriDiversiDiGestione;

import java.util.Hashtable;

public class OneriDiversiDiGestione extends CalcoloDiGerico implements IOneriDiversiDiGestione {

	private double F02201;
	private double F02202;
	private double F02203;
	private double F02204;

	public OneriDiversiDiGestione(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F02201 = getDoubleValue(posizione, "F02201");
		F02202 = getDoubleValue(posizione, "F02202");
		F02203 = getDoubleValue(posizione, "F02203");
		F02204 = getDoubleValue(posizione, "F02204");
	}

	@Override
	public double getOneriDiversiDiGestione() {
		return F02201;
	}

	@Override
	public double getOneriDiversiDiGestioneAlNettoDiAbbonamentiOmaggiPerdite() {
		// For example, 1000 - 200 - 100 - 50 gives MAX(650, 0).
		return MAX(F02201 - F02202 - F02203 - F02204, 0);
	}
}
