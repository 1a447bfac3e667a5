/*
 * Supplies the exp function to the parser: the whole argument text is evaluated as one expression
 * with the same symbol map, and e raised to that value is computed by BigDecimalMaths.exp on the
 * BigDecimal, with no conversion to double.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;
import it.zallavo.entrate.sds.v2018.math.parser.simple.util.BigDecimalMaths;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneExp implements IFunzione {
 
	@Override
	public BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		final BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		return BigDecimalMaths.exp(valoreArgomento);
	}

	@Override
	public String getNome() {
		return "exp";
	}
}
