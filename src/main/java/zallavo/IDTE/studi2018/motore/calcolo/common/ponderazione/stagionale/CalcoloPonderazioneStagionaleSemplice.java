/*
 * Derives the seasonal factor from a single day field divided by 365, with no cap.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.stagionale;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

public class CalcoloPonderazioneStagionaleSemplice implements ICalcoloPonderazioneStagionale {

	public String mCampoGiorni;
	
	public CalcoloPonderazioneStagionaleSemplice(String campoGiorni) {
		mCampoGiorni = campoGiorni;
	}
	public double getPonderazioneStagionale(Calcolo calcolo) throws Exception {
		// Calcolo ponderazione stagionale
		double pond_stag = calcolo.getDoubleValue(mCampoGiorni) / 365.0;
		return pond_stag;	
	}
}
