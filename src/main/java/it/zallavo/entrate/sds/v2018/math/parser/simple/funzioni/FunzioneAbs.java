/*
 * Supplies the abs function to the parser: the whole argument text is evaluated as one expression
 * with the caller's symbol map, and its absolute value is returned with the evaluated scale kept.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneAbs implements IFunzione {
 
	@Override
	public BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		final BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		return valoreArgomento.abs();
	}

	@Override
	public String getNome() {
		return "abs";
	}
}
