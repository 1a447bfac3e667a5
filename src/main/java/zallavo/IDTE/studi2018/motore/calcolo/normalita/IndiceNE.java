package zallavo.IDTE.studi2018.motore.calcolo.normalita;

/**
 * Indice di normalita' economica di una posizione: il maggior ricavo che attribuisce e il suo
 * codice (il campo di uscita del maggior ricavo e' il codice seguito da "L").
 */
public interface IndiceNE {

	/**
	 * In IndiceNormalitaNE this is 0 above the threshold or without a positive denominator.
	 */
	public double getMaggiorRicavo();

	public String getIdIndice();

}
