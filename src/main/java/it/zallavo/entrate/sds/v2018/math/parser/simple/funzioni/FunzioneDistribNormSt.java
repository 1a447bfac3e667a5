package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;
import it.zallavo.entrate.sds.v2018.math.parser.simple.util.BigDecimalMaths;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;

/**
 * Standard normal cumulative distribution Φ(x) of its single argument.
 * <p>
 * The upper tail Q(z) = 1-Φ(z), z = |x|, is computed directly, so it keeps its relative accuracy also far out
 * (callers divide one tail by another): Φ(x) is 1-Q(x) for x &ge; 0 and Q(-x) for x &lt; 0. With the density
 * φ(z) = e^(-z²/2)/√(2π):
 * <ul>
 * <li>z &lt; 10: Q(z) = 1/2 - φ(z)·(z + z³/3 + z⁵/(3·5) + ...), all terms positive, summed with enough digits to
 * absorb the cancellation (Q(10) is about 7.6e-24);</li>
 * <li>z &ge; 10: the continued fraction Q(z) = φ(z)/(z+1/(z+2/(z+3/(z+...)))), which converges fast there.</li>
 * </ul>
 * The tail is accurate to 34 significant digits.
 */
public class FunzioneDistribNormSt implements IFunzione {

	//Sotto questa soglia si usa la serie, da qui in su la frazione continua.
	private static final BigDecimal SOGLIA_FRAZIONE_CONTINUA = BigDecimal.TEN;

	//Profondita' della frazione continua, calcolata dal fondo.
	private static final int TERMINI_FRAZIONE_CONTINUA = 200;

	//Cifre di lavoro: le 34 del risultato, le circa 23 perse nella sottrazione della serie a z = 10, e margine.
	private static final MathContext PRECISIONE_LAVORO = new MathContext(70);

	private static final BigDecimal MEZZO = new BigDecimal("0.5");

	/**
	 * 2π with more digits than the 70 used in the working precision.
	 */
	private static final BigDecimal DUE_PI_GRECO = new BigDecimal("6.283185307179586476925286766559005768394338798750211641949889184615632812572417997");

	@Override
	public BigDecimal calcola(final SempliceParserMatematico parser, final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		// The whole argument is one expression. Commas are not split here.
		final BigDecimal valoreArgomento = parser.calcolaEspressioneNormalizzata(mappaSimboliValori, espressione);
		// The tail is rounded to 34 digits before the subtraction, so the result carries no more
		// digits than the tail.
		final BigDecimal coda = codaSuperiore(valoreArgomento.abs()).round(BigDecimalMaths.PRECISIONE);
		// 1-Q resta esatto (niente arrotondamento), cosi' chi calcola 1-Φ ritrova la coda con tutte le sue cifre.
		return valoreArgomento.signum() >= 0 ? BigDecimal.ONE.subtract(coda) : coda;
	}

	/**
	 * @param z un valore non negativo
	 * @return Q(z) = 1-Φ(z)
	 */
	private static BigDecimal codaSuperiore(final BigDecimal z) {
		final MathContext mc = PRECISIONE_LAVORO;
		final BigDecimal zQuadro = z.multiply(z, mc);
		// This is the density φ(z), worked out at 70 digits.
		final BigDecimal densita = BigDecimalMaths.exp(zQuadro.multiply(MEZZO).negate(), mc)
				.divide(BigDecimalMaths.sqrt(DUE_PI_GRECO, mc), mc);

		if (z.compareTo(SOGLIA_FRAZIONE_CONTINUA) < 0) {
			// I termini crescono finche' 2n+1 < z², poi calano: ci si ferma solo dopo.
			final BigDecimal minimoTermini = zQuadro;
			BigDecimal termine = z;
			BigDecimal somma = z;
			for (int n = 1; ; n++) {
				// term_n = term_(n-1)·z²/(2n+1): z, z³/3, z⁵/15, ...
				termine = termine.multiply(zQuadro, mc).divide(BigDecimal.valueOf(2L * n + 1), mc);
				somma = somma.add(termine, mc);
				// The loop stops only after n has passed z² and the term is at most the sum times
				// 10^-70.
				if (BigDecimal.valueOf(n).compareTo(minimoTermini) > 0
						&& termine.compareTo(somma.movePointLeft(mc.getPrecision())) <= 0) {
					break;
				}
			}
			// Near z = 10 the two sides agree in about 23 leading digits, which the 70 working
			// digits absorb.
			return MEZZO.subtract(densita.multiply(somma, mc), mc);
		}

		// The fraction is evaluated from depth 200 back up to 1, starting from z.
		BigDecimal frazione = z;
		for (int k = TERMINI_FRAZIONE_CONTINUA; k >= 1; k--) {
			frazione = z.add(BigDecimal.valueOf(k).divide(frazione, mc), mc);
		}
		return densita.divide(frazione, mc);
	}

	@Override
	public String getNome() {
		return "distribNormSt";
	}
}
