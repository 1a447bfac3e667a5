package it.zallavo.entrate.sds.v2018.math.parser.simple;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Un parser che calcola il valore di un'espressione matematica, risolvendo i simboli con la mappa
 * data (nome simbolo -> valore <code>Double</code> o <code>BigDecimal</code>).
 */
public interface IParserMatematico {

	/**
	 * @param mappaSimboliValori i valori dei simboli usati nell'espressione
	 * @param espressione il testo dell'espressione, per esempio <code>sqrt(pow(Sigma_v,2)+pow(Sigma_u,2))</code>
	 * @return il valore dell'espressione
	 * @throws Exception per un errore di sintassi, un simbolo o una funzione non definiti, un errore di calcolo
	 */
	BigDecimal calcola(final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception;
}
