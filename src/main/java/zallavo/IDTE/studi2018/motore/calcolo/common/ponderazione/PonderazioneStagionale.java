/*
 * The weighting reads the month-based factor and a strategy's seasonal factor once, at
 * construction, and reports the smaller of the two.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;

public class PonderazioneStagionale implements IPonderazione {
	private double mPOND;
	private double mPOND_STAG;
	
	public PonderazioneStagionale(Calcolo calcolo, ICalcoloPonderazioneStagionale calcoloPonderazioneStagionale) throws Exception {
		mPOND = calcolo.getPonderazioneMesi();
		mPOND_STAG = calcoloPonderazioneStagionale.getPonderazioneStagionale(calcolo);
	}

	public double getPonderazione () throws Exception {
		// For example, a month factor of 1.0 and a seasonal factor of 0.5 give 0.5.
		double POND = Math.min(mPOND, mPOND_STAG);
		return POND;
	}
	
}
