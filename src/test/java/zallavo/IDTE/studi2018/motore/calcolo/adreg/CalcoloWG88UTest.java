package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/** WG88U: unita' locali in piu' comuni, cluster territoriali di gentr.txt. */
class CalcoloWG88UTest {

	@Test
	void variabili() throws Exception {
		CalcoloWG88U c = new CalcoloWG88U(posizione("TipRedd", "1",
				"B00101_1", "F205", "B00501_1", "30", "B00301_1", "50", "B00401_1", "4",
				"B00101_2", "L219", "B00501_2", "20",
				"Z00101", "10", "Z00201", "5", "Z00301", "5", "Z01801", "100", "Z01802", "60",
				"D05701", "1", "D06401", "2", "F02901", "10000", "F01701", "1000", "A00702_NEW", "100"));
		Vector ad = c.getAD();
		// 20 AD and 14 regression variables.
		assertEquals(20, ad.size());
		assertEquals(50.0, ad.get(0)); // due unita' con uffici: aule sommate
		assertEquals(20.0, ad.get(4));
		assertEquals(36.0, ad.get(7)); // 60*60/100
		assertEquals(30.0, ad.get(9)); // uffici 50 mq * 60 / 100
		assertEquals(0.0, ad.get(13));
		assertEquals(1.0, ad.get(15));
		assertEquals(4.0, ad.get(16));

		Vector reg = c.getRegressione();
		assertEquals(14, reg.size());
		assertEquals(1000.0, reg.get(0));
		assertEquals(3 * 0.2291, (Double) reg.get(4), 1e-12); // log10(1000) * (0.1834 + 0.0457)
		// The progressivo is 1-based. 0.1107 + 0.0298 = 0.1405.
		int progressivo = c.getElencoProgressiviVariabiliRegressioneDaScorporare()[0];
		assertEquals(0.1405, (Double) reg.get(progressivo - 1), 1e-12); // 1 socio * (0.1107 + 0.0298)
		// F205 nel cluster 5, L219 nel 4: una unita' su due nei cluster 2 e 5
		assertEquals(50.0, (Double) reg.get(10), 1e-12);
		assertEquals(100.0, reg.get(11));
		assertEquals(5000.0, (Double) reg.get(12), 1e-9);

		// senza unita' locali conta il cluster del comune anagrafico (F205: 5)
		reg = new CalcoloWG88U(posizione("TipRedd", "1", "CodiceCatastale", "F205", "F02901", "10000")).getRegressione();
		// The single anagrafico comune makes 100.
		assertEquals(100.0, reg.get(10));
	}
}
