package zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.forzalavoro;

/**
 * Grandezza stimata da ForzaLavoroSvc per l'applicabilita' di un indice.
 * ControlloForzaLavoro: spese per prestazioni di lavoro della posizione.
 */
public enum TipoStimaAddizionale {

	/**
	 * Renaming this constant changes what name() returns and what valueOf accepts.
	 */
	ControlloForzaLavoro

}
