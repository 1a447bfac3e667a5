package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;

/**
 * Studio con attivita' stagionale: la ponderazione stagionale e il suo calcolatore.
 */
public interface IStudioConPonderazioneStagionale {
	public IPonderazione getPonderazioneStagionale() throws Exception;
	public ICalcoloPonderazioneStagionale getCalcoloPonderazioneStagionale() throws Exception;
}
