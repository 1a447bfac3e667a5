/*
 * The weighting is read from Calcolo.getPonderazioneMesi once, at construction, and returned
 * unchanged on every later call.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

public class PonderazioneMesi implements IPonderazione {
	
	private double mPOND;
	
	public PonderazioneMesi(Calcolo calcolo) throws Exception {
		mPOND = calcolo.getPonderazioneMesi();
	}

	public double getPonderazione () throws Exception {
		return mPOND;
	}
	
}
