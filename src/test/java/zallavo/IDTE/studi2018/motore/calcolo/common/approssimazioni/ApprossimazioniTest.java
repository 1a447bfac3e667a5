/*
 * Checks the rounding strategies on arrays and single values: rounding to a chosen number of
 * decimals, the probability rounding used for ventili, and the no-op strategy that returns a
 * separate array.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.approssimazioni;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.common.approssimazioni.singola.ApprossimazioneSingolaNimaCifra;

/** Arrotondamenti delle probabilita' e dei valori singoli. */
public class ApprossimazioniTest {

	@Test
	void arrotondamenti() throws Exception {
		// The double literal 1.005 is stored slightly below 1.005, so expecting 1.01 requires
		// rounding on the decimal value. The value -2.5 already has two decimals and stays as it
		// is.
		double[] valori = { 0.125, 1.005, -2.5 };
		assertArrayEquals(new double[] { 0.13, 1.01, -2.5 }, new ApprossimazioneNimaCifra(2).approssima(valori));
		// At zero decimals a half goes away from zero: -2.5 becomes -3.0.
		assertEquals(-3.0, new ApprossimazioneSingolaNimaCifra(0).approssima(-2.5));
		double[] copia = new ApprossimazioneNulla().approssima(valori);
		assertArrayEquals(valori, copia);
		// Equal contents in a different array: the result is a new array, not the input.
		assertNotSame(valori, copia);
	}

	@Test
	void probabilitaAllaQuintaCifra() {
		// Rounding is to five decimals, halves rounding up: 0.1234549 becomes 0.12345, 0.000005
		// becomes 0.00001, and 0.999999 becomes 1.0.
		double[] p = new ApprossimazioneProbabilitaVentili().approssima(new double[] { 0.123456, 0.1234549, 0.000005, 0.999999 });
		assertArrayEquals(new double[] { 0.12346, 0.12345, 0.00001, 1.0 }, p);
	}
}
