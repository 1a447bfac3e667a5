/*
 * Reads the single form value F01801 from posizione in init and returns it unchanged as the rental
 * fee; CostoPerIlGodimentoDiBeniDiTerzi and Costi read keys from the same family.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.ICanoni;

import java.util.Hashtable;

public class CanoniF extends CalcoloDiGerico implements ICanoni {

	private double F01801;

	public CanoniF(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F01801 = getDoubleValue(posizione, "F01801");
	}

	@Override
	public double getCanoniDiLocazione() {
		return F01801;
	}
}
