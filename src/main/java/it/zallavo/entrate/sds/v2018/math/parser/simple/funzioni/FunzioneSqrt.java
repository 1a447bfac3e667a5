/*
 * Supplies the sqrt function to the parser: the whole argument text is evaluated as one expression
 * with the same symbol map, and the square root is computed by BigDecimalMaths.sqrt on the
 * BigDecimal.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;
import it.zallavo.entrate.sds.v2018.math.parser.simple.util.BigDecimalMaths;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneSqrt implements IFunzione {
 
	@Override
	public BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		final BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		return BigDecimalMaths.sqrt(valoreArgomento);
	}

	@Override
	public String getNome() {
		return "sqrt";
	}
}
