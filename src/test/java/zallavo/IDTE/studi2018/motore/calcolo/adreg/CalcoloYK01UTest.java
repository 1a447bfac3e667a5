/*
 * Checks CalcoloYK01U for a notary position whose comune sets both the anagraphic code and the
 * first local unit, so minimum fees come from the provincial table. The test covers the incarico
 * weights and the regression variables built from counts times minimum fees. It also covers the
 * failure for a comune without minimums and the zero case with no fees.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;

/** YK01U: notaio individuale a Olbia (G015), provincia 104 (OT) raccordata a 090 (SS). */
public class CalcoloYK01UTest {

	/**
	 * Every call builds a new table, so a test can change it without affecting another.
	 */
	static Hashtable<String, String> notaio(String comune) {
		return posizione("TipRedd", "2", "CodiceFiscale", "RSSMRA70A01G015X", "CodiceCatastale", comune,
				"B00101_1", comune, "G00101", "200000", "G00501", "20000", "G00701", "6000", "G00801", "5000", "G00901", "3000",
				"D00101", "3", "D00601", "8", "Z00201", "10",
				"D00301", "20", "D00302", "20", "D00303", "50", "D00501", "40", "D00502", "40",
				"D00701", "10", "D00702", "5", "D00802", "30", "D00803", "50", "D00902", "10",
				"Z00101", "15", "Z00102", "10", "Z00301", "5", "Z00302", "4", "Z00501", "30", "Z00502", "1",
				"Z01301", "25", "Z01302", "2", "D02801", "40", "D02901", "46");
	}

	@Test
	void regressioneConMinimiDellaProvinciaRaccordata() throws Exception {
		CalcoloYK01U c = new CalcoloYK01U(notaio("G015"));
		assertEquals(1, c.getAD().size());
		// This weight scales variables 4, 5 and 6 below, e.g. 8000 * 0.405 = 3240.
		assertEquals(0.405, c.getPesoTotaleIncarichi(), 1e-12); // (30 + 0.5 + 10) / 100
		assertThrows(Exception.class, c::getMargine); // nessun margine per il quadro G

		Vector reg = c.getRegressione();
		assertEquals(11, reg.size());
		// ALTRO: 3 costituzioni * 1200 + 8 mutui * 750 (minimo SS) + 10 atti notori * 90
		assertEquals(10500.0, (Double) reg.get(0), 1e-9);
		assertEquals(10 * 1000 / 261.0, (Double) reg.get(1), 1e-9); // 200000*5%/10 = 1000 > 220
		assertEquals(256.25, (Double) reg.get(2), 1e-9); // 20 * (200000*20.5%/20) / 160
		assertEquals(3240.0, (Double) reg.get(4), 1e-9); // 8000 * 0.405
		assertEquals(10530.0, (Double) reg.get(5), 1e-9); // 26000 * 0.405
		// TEMPO = min(1, 40*46/1920) * 2400 = 2300; DF2RED di 104 = -0.0352
		assertEquals(2300 * 0.405 * -0.0352, (Double) reg.get(6), 1e-9);
		// 200000*1%/30 = 66.67 sotto il minimo SS 90: 30 * 90 / 50 (con OT, 95, sarebbe 57)
		assertEquals(54.0, (Double) reg.get(9), 1e-9);
		assertEquals(80.0, (Double) reg.get(10), 1e-9); // 25 * 160 / 50
	}

	@Test
	void comuneFuoriDallaTabellaDeiMinimi() throws Exception {
		// The error appears at getRegressione, not at construction, and names the comune that
		// lacks minimums.
		CaricatoreRisorsaException e = assertThrows(CaricatoreRisorsaException.class,
				() -> new CalcoloYK01U(notaio("Z404")).getRegressione());
		assertTrue(e.getMessage().contains("Z404"));

		// senza compensi le variabili dei minimi valgono 0
		Hashtable<String, String> p = notaio("F205");
		// With G00101 at 0 the fee-based variables come out as 0.
		p.put("G00101", "0");
		Vector reg = new CalcoloYK01U(p).getRegressione();
		assertEquals(0.0, reg.get(0));
		assertEquals(0.0, reg.get(9));
	}
}
