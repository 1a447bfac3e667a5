/*
 * Supplies the pow function: the text is split at commas, the first piece is evaluated as the base
 * and the second as the exponent, and BigDecimalMaths.pow combines the two.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;
import it.zallavo.entrate.sds.v2018.math.parser.simple.util.BigDecimalMaths;

import java.math.BigDecimal;
import java.util.Map;

public class FunzionePow implements IFunzione {
 
	@Override
	public BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		// Pieces after the second are ignored. Text with no comma throws
		// ArrayIndexOutOfBoundsException when argomenti[1] is read. For example, "2,10" gives base
		// 2 and exponent 10.
		final String[] argomenti = espressione.split(",");
		final BigDecimal base = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[0]);
		final BigDecimal esponente = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[1]);
		
		return BigDecimalMaths.pow(base, esponente);
	}

	@Override
	public String getNome() {
		return "pow";
	}
}
