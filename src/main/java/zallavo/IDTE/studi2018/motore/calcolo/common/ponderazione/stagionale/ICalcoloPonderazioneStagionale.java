/*
 * Strategy supplying the seasonal factor that PonderazioneStagionale compares with the month-based
 * weighting.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.stagionale;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

public interface ICalcoloPonderazioneStagionale {
	public double getPonderazioneStagionale(Calcolo calcolo)throws Exception;
}
