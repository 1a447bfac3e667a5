/*
 * The weighting is a ratio of declared days to a maximum. Day fields summed across local units,
 * plus optional fixed fields, are divided by IMaxGiornate's value and capped at 1. The Calcolo is
 * held and read again on each getPonderazione call.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.giorni;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;

public class PonderazioneGiorni implements IPonderazione {
	private Calcolo mCalcolo;
	private IMaxGiornate mMaxGiornate;
	private String[] mCampiGiorni;
	private String[] mCampiGiorniFissi;
	
	public PonderazioneGiorni(Calcolo calcolo, IMaxGiornate maxGiornate, String[] campiGiorniFissi, String ...campiGiorni) {
		this.mCalcolo = calcolo;
		this.mMaxGiornate = maxGiornate;
		this.mCampiGiorni = campiGiorni;
		this.mCampiGiorniFissi = campiGiorniFissi;
	}
	
	public double getPonderazione() throws Exception {
		double max_giornate = mMaxGiornate.getMaxGiornate(mCalcolo);
		double pond_gior = 0;
		for (String campoGiorni : mCampiGiorni) {
			pond_gior = pond_gior + mCalcolo.getSommaUnitaLocali(campoGiorni);
		}
		// mCampiGiorniFissi may be null, and then only the local-unit sums count.
		if(mCampiGiorniFissi!=null)for (String campoGiorni: mCampiGiorniFissi) {
			pond_gior = pond_gior + mCalcolo.getDoubleValue(campoGiorni);
		}
		pond_gior = pond_gior / max_giornate;
		// For example, 200 days over a 156 maximum gives 1.28, which is clamped to 1, while 78
		// over 156 gives 0.5.
		if (pond_gior > 1) pond_gior = 1;
		return pond_gior;
	}

}
