package zallavo.IDTE.studi2018.motore.common;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Regole di roundSas8 sui double: meta' lontano dallo zero, rumore binario tolto. */
class CalcoliUtiliTest {

	@Test
	void roundSas8() {
		// Halves go away from zero on both signs, so 2.5 -> 3 and -2.5 -> -3.
		assertEquals(3.0, CalcoliUtili.roundSas8(2.5, 0));
		assertEquals(-3.0, CalcoliUtili.roundSas8(-2.5, 0));
		assertEquals(2.68, CalcoliUtili.roundSas8(2.675, 2)); // 2.67499999... in binario
		// The binary sum is not exactly 0.2291 but must still round to it.
		assertEquals(0.2291, CalcoliUtili.roundSas8(0.1834 + 0.0457, 4));
	}
}
