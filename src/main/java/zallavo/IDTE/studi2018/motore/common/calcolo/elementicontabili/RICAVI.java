package zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Ricavi;

import java.util.Hashtable;

/**
 * Ricavi del quadro F di una posizione, con le formule v2016 (Ricavi, Aggi).
 */
public class RICAVI {

	private Ricavi mRicavi;
	private Aggi mAggi;

	/**
	 * Both helpers are built here from the same position, so a reading error from either surfaces
	 * from this constructor.
	 */
	public RICAVI(Hashtable posizione) throws Exception {
		mRicavi = new Ricavi(posizione);
		mAggi = new Aggi(posizione);
	}

	/**
	 * @return i ricavi dichiarati
	 */
	public double getRICAVI() {
		return mRicavi.getRicavi();
	}

	/**
	 * @return i ricavi da generi soggetti ad aggio (F00801)
	 */
	public double getRICAVI_AGGI() {
		return mAggi.getRICAVI_AGGI();
	}
}
