/*
 * Strategy returning the maximum day count that PonderazioneGiorni divides by.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.giorni;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

public interface IMaxGiornate {
	public double getMaxGiornate (Calcolo calcolo) throws Exception;
}
