/*
 * Supplies the log10 function by evaluating the argument text through the parser and then
 * computing the logarithm in double precision.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneLog10 implements IFunzione {
 
	@Override
	public BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		final BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// A zero argument gives negative infinity and a negative one gives NaN. The BigDecimal
		// constructor rejects both with NumberFormatException.
		final double dValore = Math.log10(valoreArgomento.doubleValue());
		// The double-based constructor keeps the exact binary value, so log10(100) yields exactly
		// 2, but log10(2) carries a long expansion.
		return new BigDecimal(dValore);
	}

	@Override
	public String getNome() {
		return "log10";
	}
}
