/*
 * Builds a WG53U calculation from a key/value position, attaches a daily-yield normality indicator
 * to it, and checks CorrettivoCassaV2018 against it. The checks cover whether the cash-basis
 * correction applies, the total coefficient, and how applicaCorrezione rewrites revenues, extra
 * revenue, totals and tax inside the calculation itself. The calculation and its indicator must
 * exist before the corrector is built, because the corrector works on that calculation's stored
 * values and indicators. A model other than "3" or a cash option other than "0" turns the
 * correction off.
 */
package zallavo.IDTE.studi2018.motore.cassa;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53U;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG54U;
import zallavo.IDTE.studi2018.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2018.motore.calcolo.normalita.RendGiorNE;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventile;

/** Correttivo di cassa di WG53U sui risultati di una posizione (file in dati/cassa/wg53u). */
public class CorrettivoCassaV2018Test {

	/**
	 * Volume d'affari 200000: quota B2B 0.5, B2PA 0.15; unita' locali nei cluster territoriali 1 e
	 * 2; addetti 2, 20% altre traduzioni, 3 traduttori, traduzioni 80% di cui 25% per centri.
	 */
	static CalcoloWG53U calcolo(String modello, String opzioneCassa) throws Exception {
		// posizione turns alternating names and values into the position table; only
		// ModelloDichiarazione and F04001_NEW1 change between calls, and every other field stays
		// fixed so results are comparable.
		Hashtable<String, String> p = posizione("TipRedd", "1", "CodiceFiscale", "RSSMRA70A01F205X",
				"ModelloDichiarazione", modello, "F04001_NEW1", opzioneCassa, "F03101", "200000",
				"F04001_NEW2", "60000", "F04001_NEW3", "10000", "F04001_NEW4", "30000",
				"B00101_1", "F205", "B00101_2", "L219", "A00101_NEW", "312", "D01501", "20", "D03601", "3",
				"D00701", "80", "D01601", "25", "F00101", "150000", "D03501", "800",
				"KGRIMI", "140000", "KGRIST", "160000", "AliquotaMedia", "22");
		CalcoloWG53U c = new CalcoloWG53U(p);
		// rendimento giornaliero 150000/800 = 187.5 sotto la soglia 220: maggior ricavo 32.5*800 = 26000
		HashMap<String, String> meta = new HashMap<>();
		meta.put(IndiceNormalitaNE.METADATA_DENOMINATORE, "D03501");
		// The indicator is not kept in a variable; the test reads it back through
		// c.getIndiciNormalitaNE()[0], so constructing it is what attaches it to c, with D03501
		// named as the denominator in its metadata.
		new RendGiorNE(c, "RendGiorNE", null, new VentilatoreIndicatori(Arrays.asList(new Ventile("KN008", 70, 220))), 1, 0, meta);
		return c;
	}

	@Test
	void correzioneDeiRisultati() throws Exception {
		// Model "3" with option "0" is the combination for which the correction applies.
		CalcoloWG53U c = calcolo("3", "0");
		CorrettivoCassaV2018 cassa = new CorrettivoCassaV2018(c);
		assertTrue(cassa.isApplicabileCorrettivoCassa());
		// 0.0125 + 0.004*0.5 + 0.006*0.15 + settoriale (cluster 3 al 78%) 0.00188779 - territoriale 0.0005
		assertEquals(0.01678779, cassa.getCoeff_CASSA_TOT(), 1e-8);
		// The correction writes into c, so every following assertion reads c and not the
		// corrector.
		cassa.applicaCorrezione();
		// 140000 × (1 + 0.01678779) = 142350.29, stored as 142350; KGRIST follows the same way,
		// 160000 × 1.01678779 = 162686.05.
		assertEquals(142350, c.getDoubleValue("KGRIMI"));
		assertEquals(162686, c.getDoubleValue("KGRIST"));
		// 26000 × 1.01678779 = 26436.48, kept as 26436, and the indicator object reports the same
		// corrected figure.
		assertEquals(26436, c.getDoubleValue("KN008L"));
		assertEquals(26436, c.getIndiciNormalitaNE()[0].getMaggiorRicavo());
		// 162686 + 26436 = 189122, and the minimum side gives 142350 + 26436 = 168786.
		assertEquals(189122, c.getDoubleValue("KNRIST"));
		assertEquals(168786, c.getDoubleValue("KNRIMI"));
		// The taxed bases 18786 and 39122 equal KNRIMI and KNRIST less the F00101 value of 150000.
		assertEquals(1, c.getDoubleValue("KFCOCA"));
		assertEquals(4133, c.getDoubleValue("KIRIMI")); // 18786 * 22%
		assertEquals(8607, c.getDoubleValue("KIRIST")); // 39122 * 22%
		// The getters return the same corrected figures held in the stored variables.
		assertEquals(142350, c.getRicavoMinimo());
		assertEquals(162686, c.getRicavoStimato());
		assertEquals(26436, c.getMaggiorRicavoTotale());
	}

	@Test
	void nonApplicabileModelloEOpzioneCassa() throws Exception {
		// Model "1" and option "1" each disable the correction on their own.
		for (CalcoloWG53U c : new CalcoloWG53U[] { calcolo("1", "0"), calcolo("3", "1") }) {
			CorrettivoCassaV2018 cassa = new CorrettivoCassaV2018(c);
			assertFalse(cassa.isApplicabileCorrettivoCassa());
			assertFalse(c.isApplicabileCorrettivoCassa());
			assertEquals(0, cassa.getCoeff_CASSA_TOT());
			// With a zero coefficient, applying the correction leaves the revenues exactly as
			// given.
			cassa.applicaCorrezione();
			assertEquals(140000, c.getDoubleValue("KGRIMI"));
			assertEquals(160000, c.getDoubleValue("KGRIST"));
		}
		// la domanda non legge i file di cassa, che WG54U non ha
		assertTrue(new CalcoloWG54U(posizione("TipRedd", "1", "ModelloDichiarazione", "3", "F04001_NEW1", "0")).isApplicabileCorrettivoCassa());
	}
}
