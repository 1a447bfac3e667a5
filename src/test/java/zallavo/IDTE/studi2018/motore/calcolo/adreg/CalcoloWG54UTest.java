/*
 * Checks CalcoloWG54U with two local units. It covers the AD and regression values, the seasonal
 * weighting taken from the units' days (B01001), the variable to be separated out, and how KNNUCV
 * and a third unit change the results. The same position table is changed and reused for the
 * second object.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/** WG54U: due unita' locali, ponderazione stagionale, variabile da scorporare. */
class CalcoloWG54UTest {

	@Test
	void variabiliEPonderazioneStagionale() throws Exception {
		Hashtable<String, String> p = posizione("TipRedd", "1", "CodiceFiscale", "RSSMRA70A01F205X",
				"B00101_1", "F205", "B00601_1", "100", "B01001_1", "120",
				"B00101_2", "L219", "B00601_2", "50", "B01001_2", "150",
				"D00801", "30", "D00501", "10", "E00101", "45", "A00702_NEW", "50", "F01701", "1000", "F00602", "2000",
				"F00101", "80000", "F00801", "20000", "D01101", "10", "D01201", "5");
		CalcoloWG54U c = new CalcoloWG54U(p);
		Vector ad = c.getAD();
		assertEquals(12, ad.size());
		assertEquals(150.0, ad.get(4)); // B00601 sulle due unita' locali
		assertEquals(1.0, ad.get(10));
		assertEquals(1.0, ad.get(11)); // giornate 120 e 150, tutte <= 186

		Vector reg = c.getRegressione();
		assertEquals(17, reg.size());
		assertEquals(15.0, reg.get(0));
		assertEquals(35.0, reg.get(4));
		assertEquals(1000.0, reg.get(14)); // KNNUCV assente: CVPROD 0, costi 1000
		// progressivo 12 (da 1): SOCI_COL_N 0.5 * (0.0952 + 0.0311)
		int progressivo = c.getElencoProgressiviVariabiliRegressioneDaScorporare()[0];
		// Progressives count from 1, hence the - 1 when indexing the Vector.
		assertEquals(0.06315, (Double) reg.get(progressivo - 1), 1e-12);

		// 150 days over 365, where 150 is the B01001 of the second unit.
		assertEquals(150 / 365.0, c.getPonderazioneStagionale().getPonderazione(), 1e-12);
		// 0.5 collaboratori + titolare ponderato con la stagione
		assertEquals(0.5 + 150 / 365.0, c.getNumeroAddetti("stagionale").getADD_N(c), 1e-12);
		assertEquals(15000.0, c.getRicaviSenzaVincitaInDenaro(), 1e-9); // (80000+20000)*15%

		p.put("KNNUCV", "-1");
		p.put("B01001_3", "200");
		c = new CalcoloWG54U(p);
		assertEquals(3000.0, c.getRegressione().get(14)); // CVPROD calcolato: 2000
		// The third unit's 200 days exceed 186, which turns this AD flag from 1 to 0.
		assertEquals(0.0, c.getAD().get(11)); // un'unita' locale oltre 186 giornate
	}
}
