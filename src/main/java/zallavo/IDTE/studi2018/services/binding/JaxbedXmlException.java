package zallavo.IDTE.studi2018.services.binding;

/**
 * Errore nell'analisi di un elemento del modello XML (vedi {@link TagAnalyzer}).
 */
public class JaxbedXmlException extends Exception {

	/**
	 * There are only default constructors, so this exception carries no message or cause.
	 */
	private static final long serialVersionUID = 1L;
}
