/*
 * Tests SempliceParserMatematico through IParserMatematico: each test fills a symbol map that
 * mixes Double and BigDecimal values, evaluates an expression string with calcola and checks the
 * BigDecimal result. Most checks use compareTo, which ignores scale; assertVicino allows a
 * tolerance instead, and a few checks use equals, so scale must match too. The tests cover the EFF
 * formula with Sigmax 1 and M 0, then precedence, whole-word symbols, nested calls, roundsas8,
 * elementary functions, the normal tail and the errors for unknown names or bad arithmetic.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Espressioni calcolate come le costruisce EfficienzaProduttiva, poi le regole su cui si reggono.
 */
class SempliceParserMatematicoTest {

	/**
	 * JUnit Jupiter creates a new test instance per test method by default, so each test gets its
	 * own parser.
	 */
	private final IParserMatematico parser = new SempliceParserMatematico();

	private BigDecimal calcola(final Map<String, Object> simboli, final String espressione) throws Exception {
		return parser.calcola(simboli, espressione);
	}

	/**
	 * Passes when |atteso - valore| <= tolleranza; atteso is a string so the expected constant
	 * keeps every digit.
	 */
	private static void assertVicino(final String atteso, final BigDecimal valore, final String tolleranza) {
		assertTrue(new BigDecimal(atteso).subtract(valore).abs().compareTo(new BigDecimal(tolleranza)) <= 0,
				"atteso " + atteso + ", calcolato " + valore);
	}

	@Test
	void calcolaLaFormulaEFFDiEfficienzaProduttiva() throws Exception {
		// Simboli di tipo misto come nella mappa di EfficienzaProduttiva: Sigmax = 1, M = 0.
		final Map<String, Object> simboli = new HashMap<String, Object>();
		simboli.put("Sigmax", 1.0d);
		simboli.put("M", BigDecimal.ZERO);
		// With M = 0 the min arguments are 1 and 0, both below the 7.7767952 cap, and the exp
		// argument is 0.5.
		final String formula = "min(1, (1-distribNormSt(min(Sigmax-M/Sigmax,7.7767952)))"
				+ " / (1-distribNormSt(min(-M/Sigmax,7.7767952))) * exp(-M+0.5*pow(Sigmax,2)))";
		// A mano: (1-Φ(1)) / (1-Φ(0)) * e^0.5 = 0.1586552539314570514 / 0.5 * 1.6487212707001281468
		// = 0.52315658373024674336, sotto 1, quindi il min restituisce questo.
		assertVicino("0.52315658373024674336", calcola(simboli, formula), "1E-19");
		// Still two entries, so evaluating adds nothing to the caller's map.
		assertEquals(2, simboli.size());
	}

	@Test
	void precedenzaEMenoUnario() throws Exception {
		final Map<String, Object> simboli = new HashMap<String, Object>();
		simboli.put("E", new BigDecimal("3"));
		simboli.put("M", 2.0d);
		simboli.put("S", 4.0d);
		// 2 + 12 - 2.5 = 11.5: * and / bind tighter than + and -.
		assertEquals(0, new BigDecimal("11.5").compareTo(calcola(simboli, "2+3*4-10/4")));
		// (1-2)-3 = -4 rather than 1-(2-3) = 2, so evaluation is left-associative; 8/4/2 = 1
		// likewise.
		assertEquals(0, new BigDecimal("-4").compareTo(calcola(simboli, "1-2-3")));
		assertEquals(0, BigDecimal.ONE.compareTo(calcola(simboli, "8/4/2")));
		assertEquals(0, new BigDecimal("-6").compareTo(calcola(simboli, "-E*2")));
		// -6 + -(2) = -8: unary minus is accepted right after an operator and before a
		// parenthesis.
		assertEquals(0, new BigDecimal("-8").compareTo(calcola(simboli, "2*-3+-(1+1)")));
		assertEquals(0, new BigDecimal("-0.5").compareTo(calcola(simboli, "min(-M/S,1)")));
		// equals rather than compareTo: the quotient must be rounded exactly as
		// MathContext.DECIMAL128, to 34 digits.
		assertEquals(BigDecimal.ONE.divide(new BigDecimal("3"), MathContext.DECIMAL128), calcola(simboli, "1/3"));
	}

	@Test
	void iSimboliSonoParoleIntere() throws Exception {
		final Map<String, Object> simboli = new HashMap<String, Object>();
		simboli.put("Sigma", new BigDecimal("2"));
		simboli.put("Sigmax", 5.0d);
		simboli.put("Sigma_v", 0.1d);
		simboli.put("E", new BigDecimal("3"));
		// 5 - 2 + 0.1*3 = 3.3, so Sigma must not match inside Sigmax or Sigma_v.
		assertEquals(0, new BigDecimal("3.3").compareTo(calcola(simboli, "Sigmax-Sigma+Sigma_v*E")));
	}

	@Test
	void chiamateAnnidateConVirgoleNegliArgomenti() throws Exception {
		final Map<String, Object> simboli = new HashMap<String, Object>();
		simboli.put("a", 4.0d);
		// max(1, 3, 5) = 5: commas inside inner calls and parentheses do not split the outer
		// argument list.
		assertEquals(0, new BigDecimal("5").compareTo(calcola(simboli, "max(min(1,2),min(3,pow(2,2)),(1+1)*2.5)")));
		// max(1, 4) = 4 and min(2, 3) = 2, so pow(4, 2) = 16.
		assertEquals(0, new BigDecimal("16").compareTo(calcola(simboli, "pow(max(1,min(a,9)),min(2,3))")));
		assertEquals(0, new BigDecimal("2").compareTo(calcola(simboli, "sqrt(abs(-(a)))")));
		// I simboli temporanei delle parentesi non finiscono nella mappa del chiamante.
		assertEquals(1, simboli.size());
	}

	@Test
	void roundsas8AllontanaDaZeroIMezzi() throws Exception {
		final Map<String, Object> simboli = new HashMap<String, Object>();
		// 0.125 gives 0.13 where half-even would give 0.12, and -0.5 gives -1; equals also pins
		// the scale to the requested digits.
		assertEquals(new BigDecimal("2.35"), calcola(simboli, "roundsas8(2.345,2)"));
		assertEquals(new BigDecimal("-2.35"), calcola(simboli, "roundsas8(-2.345,2)"));
		assertEquals(new BigDecimal("0.13"), calcola(simboli, "roundsas8(0.125,2)"));
		assertEquals(new BigDecimal("-1"), calcola(simboli, "roundsas8(-0.5,0)"));
	}

	@Test
	void funzioniElementariECodaDellaNormale() throws Exception {
		final Map<String, Object> simboli = new HashMap<String, Object>();
		assertVicino("2.718281828459045235360287471352662", calcola(simboli, "exp(1)"), "1E-33");
		assertVicino("0.6931471805599453094172321214581766", calcola(simboli, "ln(2)"), "1E-33");
		assertVicino("1.414213562373095048801688724209698", calcola(simboli, "pow(2,0.5)"), "1E-33");
		// A fractional exponent: 8^(1/3) must lie within 1E-32 of 2.
		assertVicino("2", calcola(simboli, "pow(8,1/3)"), "1E-32");
		// La coda resta precisa anche dove Φ e' quasi 1: 1-Φ(6) = Φ(-6) = 9.8658764503769814e-10.
		assertVicino("9.8658764503769814E-10", calcola(simboli, "1-distribNormSt(6)"), "1E-26");
		assertVicino("9.8658764503769814E-10", calcola(simboli, "distribNormSt(-6)"), "1E-26");
		// Oltre la soglia della frazione continua: 1-Φ(12) = 1.7764821120776790e-33.
		assertVicino("1.776482112077679E-33", calcola(simboli, "1-distribNormSt(12)"), "1E-48");
	}

	@Test
	void simboliEFunzioniSconosciuteSonoErroriCheLiNominano() {
		final Map<String, Object> simboli = new HashMap<String, Object>();
		simboli.put("Sigma", 1.0d);
		// Lookups are case-sensitive and whole-name: sigma and Sigm are unknown even though Sigma
		// is set.
		assertTrue(assertThrows(Exception.class, () -> calcola(simboli, "sigma+1")).getMessage().contains("sigma"));
		assertTrue(assertThrows(Exception.class, () -> calcola(simboli, "Sigm")).getMessage().contains("Sigm"));
		assertTrue(assertThrows(Exception.class, () -> calcola(simboli, "foo(1)")).getMessage().contains("foo"));
		assertTrue(assertThrows(Exception.class, () -> calcola(simboli, "Abs(Sigma)")).getMessage().contains("Abs"));
		assertThrows(Exception.class, () -> calcola(simboli, "(1+2"));
		assertThrows(Exception.class, () -> calcola(simboli, "exp(1,2)"));
		// Sigma is 1, so the divisor is zero and an ArithmeticException is expected.
		assertThrows(ArithmeticException.class, () -> calcola(simboli, "1/(Sigma-1)"));
		assertThrows(ArithmeticException.class, () -> calcola(simboli, "ln(0)"));
	}
}
