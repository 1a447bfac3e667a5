/*
 * Checks the F and G aggregates (revenue, aggi, variable costs, expenses, rent), the gross margin
 * and the value added, including the construction variants that add stock changes.
 * CalcoloCostruzioni is a CalcoloDiProva that names the D fields holding opening and closing
 * stocks of products. QUADRO_F and QUADRO_G are flat field/value lists turned into positions by
 * posizione(). TipRedd chooses which quadro the generic getters read: 1 reads F, 2 reads G, and 3
 * makes them throw.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.ValoreAggiuntoF;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.ValoreAggiuntoCostruzioni;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016.ValoreAggiuntoG;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.v2016.costruzioni.MargineCostruzioni;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;

/** Aggregati dei quadri F e G, margine e valore aggiunto, scelta F/G per tipo di reddito. */
class ContabileV2016Test {

	/** Studio di costruzioni di prova: esistenze e rimanenze dei prodotti in D00101..D00401. */
	static class CalcoloCostruzioni extends CalcoloDiProva implements IStudioConEsistenzeRimanenzeProdotti {
		/**
		 * Each getter returns a field code, not a value; the construction margin and value added
		 * read the amounts under these codes from the position.
		 */
		CalcoloCostruzioni(Hashtable p) throws Exception { super(p); }
		public String getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale() { return "D00101"; }
		public String getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale() { return "D00201"; }
		public String getCampoEsistenzeInizialiRelativeProdottiFiniti() { return "D00301"; }
		public String getCampoRimanenzeFinaliRelativeProdottiFiniti() { return "D00401"; }
	}

	/**
	 * Alternating field codes and amounts. The trailing D entries give the stocks used only by the
	 * construction formulas; D00301 is absent, so it reads as zero.
	 */
	static final String[] QUADRO_F = { "F00101", "100000", "F00201", "5000", "F00202", "1000", "F00701", "3000",
			"F00702", "1000", "F00601", "500", "F00602", "2000", "F00801", "10000", "F00901", "6000", "F01001", "1000",
			"F01201", "20000", "F01301", "15000", "F01601", "8000", "F01602", "1000", "F01701", "2000", "F01801", "1200",
			"F01803", "1500", "F01901", "30000", "F02201", "500", "F02301", "700", "F02302", "200",
			"D00101", "1000", "D00201", "3000", "D00401", "500" };

	static final String[] QUADRO_G = { "G00101", "80000", "G00501", "10000", "G00601", "5000", "G00701", "3000",
			"G00801", "2000", "G00901", "1000", "G01201", "4000", "G02001", "1000", "G02101", "500" };

	@Test
	void aggregatiMargineValoreAggiunto() throws Exception {
		Hashtable<String, String> p = posizione(QUADRO_F);
		p.put("TipRedd", "1");
		CalcoloCostruzioni c = new CalcoloCostruzioni(p);
		assertEquals(106000.0, c.getRicavi().getRicavi()); // 100000 + 4000 + 2000 - 0
		assertEquals(5000.0, c.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio()); // 10000 - 5000
		assertEquals(6000.0, c.getCvProd().getCVPROD_EURO()); // 2000 + 20000 - 1000 - 15000
		// 106000 + 5000 - 6000 - 7000 - 2000 - 1500 - 30000
		assertEquals(64500.0, c.getMargine().calcolaMargineLordo(c));
		// meno (esistenze 1000+2000 - rimanenze 3000+500+1000)
		assertEquals(66000.0, new MargineCostruzioni().calcolaMargineLordo(c));
		// 106000 + 5000 - 6000 - 7000 - 2000 - 500 - 500
		assertEquals(95000.0, new ValoreAggiuntoF(p, c).getValoreAggiunto());
		// 96500 is 95000 plus the same 1500 stock adjustment that separates the two margins (66000
		// - 64500).
		assertEquals(96500.0, new ValoreAggiuntoCostruzioni(p, c).getValoreAggiunto());

		Hashtable<String, String> g = posizione(QUADRO_G);
		g.put("TipRedd", "2");
		c = new CalcoloCostruzioni(g);
		assertEquals(69000.0, new ValoreAggiuntoG(g, c).getValoreAggiunto()); // 80000-5000-3000-2000-1000
		// Total expenses are G00501 through G00901: 10000 + 5000 + 3000 + 2000 + 1000.
		assertEquals(21000.0, c.getSpese().getTOT_SPE());
		assertEquals(2500.0, c.getSpese().getAltreComponentiNegativeNette()); // 4000-1000-500
		// Under TipRedd 2 the declared compensation is G00101 alone.
		assertEquals(80000.0, c.getCompensiRicaviAggiDichiarati());
	}

	@Test
	void formulePerTipoReddito() throws Exception {
		Hashtable<String, String> p = posizione(QUADRO_F);
		// Both quadri are in one position, so only TipRedd decides which fields the same getters
		// read.
		p.putAll(posizione(QUADRO_G));
		p.put("TipRedd", "1");
		CalcoloCostruzioni c = new CalcoloCostruzioni(p);
		assertEquals(1200.0, c.getCanoni().getCanoniDiLocazione()); // F01801
		// 106000 revenue plus 5000 aggi.
		assertEquals(111000.0, c.getCompensiRicaviAggiDichiarati()); // ricavi + aggi

		p.put("TipRedd", "2");
		// A new instance is built after the put, so that it reads TipRedd 2.
		c = new CalcoloCostruzioni(p);
		assertEquals(1500.0, c.getCanoni().getCanoniDiLocazione()); // G02001 + G02101
		// The lambda builds its own instance because c is reassigned and cannot be captured; p is
		// never reassigned.
		assertThrows(UnsupportedOperationException.class, () -> new CalcoloCostruzioni(p).getVbs().getVBS_EURO());

		p.put("TipRedd", "3");
		// Both the construction and the getter run inside the lambda, so the test accepts an
		// Exception from either.
		assertThrows(Exception.class, () -> new CalcoloCostruzioni(p).getCanoni());
		assertThrows(Exception.class, () -> new CalcoloCostruzioni(p).getNumeroAddetti());
	}
}
