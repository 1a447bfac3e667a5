/*
 * Supplies the min function: the argument text is split at commas, each piece is evaluated by the
 * parser with the same symbol map, and a linear scan keeps the smallest value.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.util.Map;

public class FunzioneMin implements IFunzione {
 
	@Override
	public BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		// The split is purely textual, so a piece holding its own comma would be cut apart. For
		// example, "3,-7,5" gives three pieces.
		final String[] argomenti = espressione.split(",");
		final BigDecimal[] valori = new BigDecimal[argomenti.length];
		for (int index = 0; index < argomenti.length; index++) {
			valori[index] = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[index]);
		}
		
		// ricerca del min
		BigDecimal min = valori[0];
		for (int index = 1; index < valori.length; index++) {
			BigDecimal valore = valori[index];
			 // On equal values BigDecimal.min returns the later argument with its scale. Tracing
			 // "3,-7,5", min moves 3, -7, -7.
			 min = valore.min(min);
		}
		return min;
	}

	@Override
	public String getNome() {
		return "min";
	}
}
