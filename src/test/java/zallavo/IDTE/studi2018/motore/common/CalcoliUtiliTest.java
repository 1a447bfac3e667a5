package zallavo.IDTE.studi2018.motore.common;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Regole di roundSas8: meta' lontano dallo zero, rumore binario tolto a 8 decimali. */
class CalcoliUtiliTest {

	@Test
	void roundSas8() {
		assertEquals(3.0, CalcoliUtili.roundSas8(2.5, 0));
		assertEquals(-3.0, CalcoliUtili.roundSas8(-2.5, 0));
		assertEquals(2.0, CalcoliUtili.roundSas8(2.4999, 0));
		assertEquals(2.68, CalcoliUtili.roundSas8(2.675, 2)); // 2.67499999... in binario
		assertEquals(1.01, CalcoliUtili.roundSas8(1.0049999999999999, 2));
		assertEquals(0.2291, CalcoliUtili.roundSas8(0.1834 + 0.0457, 4));
		assertTrue(Double.isNaN(CalcoliUtili.roundSas8(0.0 / 0.0, 2)));
	}
}
