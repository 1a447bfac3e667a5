/*
 * Contract for a named parser function: getNome gives its name, and calcola evaluates the raw
 * argument text through the given parser and symbol map.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public interface IFunzione {
 
	String getNome();

	BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception;
}
