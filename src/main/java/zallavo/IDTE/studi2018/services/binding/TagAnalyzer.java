package zallavo.IDTE.studi2018.services.binding;

/**
 * Analizza un elemento del modello XML di uno studio e ne riporta i dati nell'helper.
 *
 * @param <H> il tipo dell'helper che riceve i dati
 */
public interface TagAnalyzer<H> {

	/**
	 * @param helper l'oggetto che riceve i dati dell'elemento
	 * @param fieldName il nome del campo dell'elemento nel genitore
	 * @param xmlElementParent l'elemento genitore
	 * @param xmlElement l'elemento da analizzare
	 * @param index la posizione dell'elemento se il campo e' una lista
	 * @throws JaxbedXmlException se l'elemento non si puo' analizzare
	 */
	void analyze(H helper, String fieldName, Object xmlElementParent, Object xmlElement, int index)
			throws JaxbedXmlException;
}
