package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;

/**
 * Studio con attivita' stagionale: la ponderazione stagionale.
 */
public interface IStudioConPonderazioneStagionale {
	/**
	 * Returns the weighting object itself, not a weighted value.
	 */
	public IPonderazione getPonderazioneStagionale() throws Exception;
}
