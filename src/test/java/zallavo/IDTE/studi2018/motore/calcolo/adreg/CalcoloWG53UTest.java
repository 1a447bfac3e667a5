/*
 * Checks CalcoloWG53U's hand-computed AD and regression variables for the business branch (TipRedd
 * 1) and the professional branch (TipRedd 2), plus the error when TipRedd is missing. It also
 * holds posizione, which the other tests import statically to build their position tables.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** WG53U: variabili calcolate a mano dalla posizione, rami impresa e professionisti. */
public class CalcoloWG53UTest {

	/**
	 * Reads the arguments as key, value pairs. An odd count makes the last key read past the end
	 * and throw ArrayIndexOutOfBoundsException, and Hashtable rejects null keys or values.
	 */
	public static Hashtable<String, String> posizione(String... campiValori) {
		Hashtable<String, String> p = new Hashtable<>();
		for (int i = 0; i < campiValori.length; i += 2) p.put(campiValori[i], campiValori[i + 1]);
		return p;
	}

	@Test
	void impresa() throws Exception {
		CalcoloWG53U c = new CalcoloWG53U(posizione("TipRedd", "1", "CodiceFiscale", "RSSMRA70A01F205X",
				"B00101_1", "F205", "B00101_2", "L219", "D00101", "10", "D00701", "40", "D01601", "25",
				"D03801", "100", "D03803", "50", "A00101_NEW", "312", "D03201", "100", "D03301", "60", "D03401", "375",
				"F00101", "50000", "F01601", "1000", "F01602", "200", "F01701", "300", "F01803", "100", "F02202", "50",
				"F02203", "50", "F01901", "5000", "F01905", "1000", "F00602", "2000", "F00702", "500", "F02901", "10000"));
		Vector ad = c.getAD();
		assertEquals(13, ad.size());
		assertEquals(10.0, ad.get(0));
		assertEquals(2.0, ad.get(5)); // ADD_N: 312/312 + titolare (persona fisica)
		assertEquals(150.0, ad.get(6));
		assertEquals(30.0, ad.get(11)); // 40*(100-25)/100
		assertEquals(10.0, ad.get(12));

		Vector reg = c.getRegressione();
		// The business branch yields 15 regression variables, the professional one 12.
		assertEquals(15, reg.size());
		assertEquals(500.0, reg.get(0)); // 300+100+50+50
		assertEquals(104.0, reg.get(1)); // 100 + round(2.4) + round(1.5)
		assertEquals(800.0, reg.get(2));
		assertEquals(4000.0, reg.get(3));
		assertEquals(1500.0, reg.get(4)); // 2000-500
		assertEquals(6800.0, reg.get(6)); // 1500+4000+300+100+50+50+800
		assertEquals(Math.log10(6800), (Double) reg.get(9), 1e-12);
		assertEquals(100.0, reg.get(13)); // sqrt(10000)*1
		assertEquals(22.91, (Double) reg.get(14), 1e-9); // 100 * (0.1834 + 0.0457)

		assertEquals(20000.0, c.getRicaviAttivitaTraduzione(), 1e-9);
		// Same value as regression variable 1, 104.
		assertEquals(104.0, c.getNumeroCartelleTradotte());
		// When there are no variables to separate out, the result is null, not an empty array.
		assertNull(c.getElencoProgressiviVariabiliRegressioneDaScorporare());
		assertEquals("WG53U", c.getCodiceStudio());
	}

	@Test
	void professionistiSenzaUnitaLocaliETipoRedditoNonValido() throws Exception {
		// InizAtt 1 with MesiAtt 6 supplies the 6/12 factor seen in variables 7 and 10; no
		// local-unit fields are given.
		CalcoloWG53U c = new CalcoloWG53U(posizione("TipRedd", "2", "InizAtt", "1", "MesiAtt", "6", "CodiceCatastale", "F205",
				"G00501", "1000", "G00701", "500", "G00801", "1000", "G00901", "500", "G01401", "1000", "D03501", "20"));
		Vector reg = c.getRegressione();
		assertEquals(12, reg.size());
		assertEquals(1500.0, reg.get(1));
		assertEquals(20.0, reg.get(2));
		assertEquals(3000.0, reg.get(6));
		assertEquals(Math.pow(1000, 0.3) * 0.5, (Double) reg.get(7), 1e-12);
		assertEquals(1.5, (Double) reg.get(10), 1e-12); // log10(1000) * 6/12
		// nessuna unita' locale e differenziale non anagrafico: le variabili _REDD valgono 0
		assertEquals(0.0, reg.get(11));

		// Without TipRedd the constructor succeeds but getRegressione throws, with the study code
		// in its message.
		Exception e = assertThrows(Exception.class, () -> new CalcoloWG53U(posizione("D00101", "1")).getRegressione());
		assertTrue(e.getMessage().contains("WG53U"));
	}
}
