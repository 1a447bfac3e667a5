/*
 * Derives the seasonal factor from the largest value of a day field across local units, capped at
 * 365 and divided by 365.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.stagionale;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

public class CalcoloPonderazioneStagionaleQuadroMultiplo implements ICalcoloPonderazioneStagionale {

	public String mCampoGiorni;
	
	public CalcoloPonderazioneStagionaleQuadroMultiplo(String campoGiorni) {
		mCampoGiorni = campoGiorni;
	}
	public double getPonderazioneStagionale(Calcolo calcolo) throws Exception {
		double MAX_DAYS = calcolo.getMaxUnitaLocali(mCampoGiorni, mCampoGiorni);
		// For example, a maximum of 400 is capped and gives 1.0, while 73 gives 0.2.
		if(MAX_DAYS > 365) MAX_DAYS = 365;
		// Calcolo ponderazione stagionale (<366 giorni)
		double pond_stag = MAX_DAYS / 365.0;
		return pond_stag;	
	}
}
