/*
 * Checks the three SSN weight versions against test studies whose cluster assignment comes from
 * one AD variable, D00101. CalcoloPSSN1 supplies that variable, and CalcoloPSSN2 is the variant
 * used where INCID depends on the labour force. The two-argument forms divide the first amount by
 * the second amount scaled by INCID. The results are capped at 1.
 */
package zallavo.IDTE.studi2018.motore.calcolo.peso.pesossn;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiProva;

/**
 * Peso SSN: studi di prova con due cluster equiprobabili (discr.txt con AD = {D00101 = 2});
 * INCID per cluster 40.3 e 60.4 (pssn1), per forza lavoro 1: 40 e 60, 2: 30 e 50 (pssn2).
 */
public class CalcoloPesoSSNTest {

	/**
	 * Returns the single AD value from D00101. The cluster probabilities described in the class
	 * comment are worked out from it.
	 */
	static class CalcoloPSSN1 extends CalcoloDiProva {
		CalcoloPSSN1(Hashtable posizione) throws Exception {
			super(posizione);
		}

		@Override
		public Vector getAD() throws Exception {
			Vector<Double> ad = new Vector<Double>();
			ad.add(getDoubleValue("D00101"));
			return ad;
		}
	}

	/**
	 * Differs from CalcoloPSSN1 only in type. The tests use it for the per-labour-force INCID
	 * values.
	 */
	static class CalcoloPSSN2 extends CalcoloPSSN1 {
		CalcoloPSSN2(Hashtable posizione) throws Exception {
			super(posizione);
		}
	}

	/**
	 * Shared by every test. FL is read only by the labour-force lambda.
	 */
	static final Hashtable<String, String> POSIZIONE = posizione("TipRedd", "2", "D00101", "2", "FL", "2");

	@Test
	void pesoSSN() throws Exception {
		CalcoloPSSN1 c1 = new CalcoloPSSN1(POSIZIONE);
		CalcoloPSSN2 c2 = new CalcoloPSSN2(POSIZIONE);
		// Version 1 takes the percentage directly: 30 / 100 × 50 / 100 = 0.15.
		assertEquals(0.15, new CalcoloPesoSSNV1().getPesoSSN(c1, 30, 100, 50), 1e-12);
		// INCID = 0.5 * 40.3 + 0.5 * 60.4 = 50.35; peso = 30 / (100 / 0.5035)
		assertEquals(0.15105, new CalcoloPesoSSNV2().getPesoSSN(c1, 30, 100), 1e-12);
		// The argument is the number of INCID decimals: 50.35 becomes 50.4, and 30 × 0.504 / 100 =
		// 0.1512.
		assertEquals(0.1512, new CalcoloPesoSSNV3(1).getPesoSSN(c1, 30, 100), 1e-12); // INCID 50.4
		assertEquals(0.15, new CalcoloPesoSSNV3(0).getPesoSSN(c1, 30, 100), 1e-12); // INCID 50
		// forza lavoro letta dalla posizione: 2 -> INCID 40; 1 -> INCID 50
		assertEquals(0.12, new CalcoloPesoSSNV2().getPesoSSNConForzaLavoro(c2, 30, 100, c -> c.getDoubleValue("FL")), 1e-12);
		assertEquals(0.15, new CalcoloPesoSSNV3(0).getPesoSSNConForzaLavoro(c2, 30, 100, c -> 1), 1e-12);
	}

	@Test
	void pesoAlMassimoUnoECasiLimite() throws Exception {
		CalcoloPSSN1 c1 = new CalcoloPSSN1(POSIZIONE);
		// 30 / 100 × 0.5035 would give 1.51, capped to 1.
		assertEquals(1.0, new CalcoloPesoSSNV2().getPesoSSN(c1, 300, 100));
		// A zero divisor gives the maximum weight 1, not a division error.
		assertEquals(1.0, new CalcoloPesoSSNV3(2).getPesoSSN(c1, 10, 0));
		// Version 1 gives 0 when both amounts are zero.
		assertEquals(0.0, new CalcoloPesoSSNV1().getPesoSSN(c1, 0, 0, 50));
	}
}
