package zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Map;

/**
 * Campi del quadro F di una posizione.
 */
public class CalcoliQuadroF {

	/**
	 * @return costo per il godimento di beni di terzi (F01801)
	 */
	public double getF01801(Map posizione) throws Exception {
		// An absent or blank field reads as 0, and non-numeric text throws NumberFormatException.
		return CalcoliUtili.getDoubleValue("F01801", posizione);
	}

	/**
	 * @return ammortamenti (F02001)
	 */
	public double getF02001(Map posizione) throws Exception {
		return CalcoliUtili.getDoubleValue("F02001", posizione);
	}
}
