package zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.CvProd;

import java.util.Hashtable;

/**
 * Costo del venduto e della produzione (CVPROD) di una posizione dello studio, con la formula
 * v2016 (CvProd), la stessa per tutti gli studi.
 */
public class CVPRODService {

	/**
	 * @param calcolo lo studio per cui si calcola
	 */
	public CVPRODService(Calcolo calcolo) {
	}

	/**
	 * @return CVPROD, non limitato a 0
	 */
	public double getCVPROD_EURO(Hashtable posizione) throws Exception {
		// A new CvProd is built per call, so nothing is kept between positions. The calcolo passed
		// to the constructor is not used.
		return new CvProd(posizione).getCVPROD_EURO();
	}
}
