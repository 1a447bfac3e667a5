package zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Aggi;

import java.util.Hashtable;

/**
 * Costo del venduto del quadro F di una posizione, con le formule v2016 (Aggi).
 */
public class CV {

	private Aggi mAggi;

	/**
	 * All the work is done by Aggi, so any error reading the position surfaces from this
	 * constructor.
	 */
	public CV(Hashtable posizione) throws Exception {
		mAggi = new Aggi(posizione);
	}

	/**
	 * @return il costo del venduto dei generi soggetti ad aggio, non limitato a 0
	 */
	public double getCV_AGGI() {
		return mAggi.getCV_AGGI();
	}
}
