package zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabiliprof;

import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Map;

/**
 * Campi del quadro G (lavoro autonomo): i getter senza argomenti leggono la posizione data al
 * costruttore, quelli con la posizione leggono quella passata.
 */
public class CalcoliQuadroG {

	private Map mPosizione;

	/**
	 * The map is held by reference, so later changes to it show in the getters that take no
	 * arguments.
	 */
	public CalcoliQuadroG(Map posizione) {
		mPosizione = posizione;
	}

	/** Compensi dichiarati (G00101). */
	public double getG00101(Hashtable posizione) throws Exception {
		// Reads the position passed in, not the one given to the constructor.
		return CalcoliUtili.getDoubleValue("G00101", posizione);
	}

	/** Spese per prestazioni di lavoro dipendente (G00501). */
	public double getG00501(Hashtable posizione) throws Exception {
		return CalcoliUtili.getDoubleValue("G00501", posizione);
	}

	/** Compensi a collaboratori coordinati e continuativi (G00601). */
	public double getG00601(Hashtable posizione) throws Exception {
		return CalcoliUtili.getDoubleValue("G00601", posizione);
	}

	/** Compensi corrisposti a terzi (G00701). */
	public double getG00701(Hashtable posizione) throws Exception {
		return CalcoliUtili.getDoubleValue("G00701", posizione);
	}

	/** Consumi (G00801). */
	public double getG00801(Hashtable posizione) throws Exception {
		return CalcoliUtili.getDoubleValue("G00801", posizione);
	}

	/** Altre spese (G00901). */
	public double getG00901(Hashtable posizione) throws Exception {
		return CalcoliUtili.getDoubleValue("G00901", posizione);
	}

	/**
	 * @return altre componenti negative (G01201) al netto dei canoni di locazione finanziaria
	 *         (G02001, G02101), non limitate a 0
	 */
	public double getAltreComponentiNegativeNette(Hashtable posizione) throws Exception {
		// Example: G01201 = 10000, G02001 = 3000 and G02101 = 8000 give -1000. There is no floor
		// at 0.
		return CalcoliUtili.getDoubleValue("G01201", posizione) - CalcoliUtili.getDoubleValue("G02001", posizione)
				- CalcoliUtili.getDoubleValue("G02101", posizione);
	}

	/** Canoni di locazione finanziaria di beni immobili (G02001). */
	public double getG02001() throws Exception {
		// Reads the constructor's position, so a null map given there makes this throw
		// NullPointerException.
		return CalcoliUtili.getDoubleValue("G02001", mPosizione);
	}

	/** Canoni di locazione finanziaria di beni mobili (G02101). */
	public double getG02101() throws Exception {
		return CalcoliUtili.getDoubleValue("G02101", mPosizione);
	}

	/** Ammortamenti (G01101). */
	public double getG01101() throws Exception {
		return CalcoliUtili.getDoubleValue("G01101", mPosizione);
	}
}
