/*
 * Reads three form values in init and returns each unchanged: F01801 as the total third-party
 * asset cost, and F01803 and F01804 as its two lease shares. The shares are returned independently
 * of the total, so any relation between them comes only from the input.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICostoPerIlGodimentoDiBeniDiTerzi;

import java.util.Hashtable;

public class CostoPerIlGodimentoDiBeniDiTerzi extends CalcoloDiGerico implements ICostoPerIlGodimentoDiBeniDiTerzi {

	private double F01801;
	private double F01803;
	private double F01804;

	public CostoPerIlGodimentoDiBeniDiTerzi(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception {
		F01801 = getDoubleValue(posizione, "F01801");
		F01803 = getDoubleValue(posizione, "F01803");
		F01804 = getDoubleValue(posizione, "F01804");
	}

	@Override
	public double getCostoPerIlGodimentoDiBeniDiTerzi() {
		return F01801;
	}

	@Override
	public double getDiCuiPerLocazioneNonFinanziaria() {
		return F01803;
	}

	@Override
	public double getDiCuiPerLocazioneFinanziaria() {
		return F01804;
	}
}
