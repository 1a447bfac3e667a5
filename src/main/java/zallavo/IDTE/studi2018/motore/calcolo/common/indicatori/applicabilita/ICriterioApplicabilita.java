package zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita;

/**
 * Criterio di applicabilita' di un indicatore, valutato sulla posizione del Calcolo con cui e'
 * costruito.
 */
public interface ICriterioApplicabilita {

	/**
	 * @return true se la posizione soddisfa il criterio
	 */
	public boolean isSoddisfatto() throws Exception;

}
