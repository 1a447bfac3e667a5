/*
 * Supplies the round function, which rounds the evaluated argument to a whole number through
 * double arithmetic.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneRound implements IFunzione {
 
	@Override
	public BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		final BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. The
		// result has scale 0.
		final double dValore = Math.round(valoreArgomento.doubleValue());
		return new BigDecimal(dValore);
	}

	@Override
	public String getNome() {
		return "round";
	}
}
