package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class FunzioneRoundSas8 implements IFunzione {
 
	/**
	 * Arrotonda il primo argomento al numero di decimali indicato dal secondo,
	 * allontanando da zero i valori a metà (con una piccola tolleranza).
	 */
	@Override
	public BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		// Expects value,decimals. Fewer than two pieces throws ArrayIndexOutOfBoundsException.
		final String[] argomenti = espressione.split(",");
		final BigDecimal value = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[0]);
		final BigDecimal prec = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, argomenti[1]);
		
		BigDecimal bd = value;
		
		/*
		 * mancano i controlli di input per gli outlier
		 */
		bd = bd.setScale(9, RoundingMode.HALF_UP);
		// The value is shifted so the target digit sits at the units place. For example, 2.345
		// with 2 decimals becomes 234.500000000.
		bd = bd.multiply(new BigDecimal(Math.pow(10, prec.doubleValue())));
		
		// Adding 0.500000000001 away from zero and then truncating rounds halves outward. For
		// example, 234.5 becomes 235.000000000001, then 235, and -234.5 ends at -235.
		bd = bd.doubleValue() >= 0 ? bd.add(new BigDecimal(0.500000000001)) : bd.subtract(new BigDecimal(0.500000000001));
		bd = bd.doubleValue() >= 0.0 ? new BigDecimal(Math.floor(bd.doubleValue())) : new BigDecimal(Math.ceil(bd.doubleValue())); 
		// Shifts back with scale equal to the integer part of the decimals. For example, 235
		// divided by 100 at scale 2 gives 2.35.
		bd = bd.divide(new BigDecimal(Math.pow(10, prec.doubleValue())), prec.intValue(), RoundingMode.HALF_UP);
		return bd;
	}

	@Override
	public String getNome() {
		return "roundsas8";
	}
}
