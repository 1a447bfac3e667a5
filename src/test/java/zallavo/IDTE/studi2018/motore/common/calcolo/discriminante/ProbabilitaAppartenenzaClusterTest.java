package zallavo.IDTE.studi2018.motore.common.calcolo.discriminante;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.List;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53U;

/** Probabilita' dei 4 cluster di WG53U dalle funzioni di dati/wg53u/discr.txt. */
public class ProbabilitaAppartenenzaClusterTest {

	@Test
	void probabilitaSommanoAUno() throws Exception {
		// punteggi -3.14, -2.47, 2.4, 1.08: P(k) = exp(s(k)) / somma
		CalcoloWG53U c = new CalcoloWG53U(posizione("TipRedd", "1", "CodiceFiscale", "RSSMRA70A01F205X",
				"A00101_NEW", "312", "D01501", "20", "D03601", "3", "D00701", "80", "D01601", "25"));
		List<Double> p = new ProbabilitaAppartenenzaCluster().calcolaProbabilitaAppartenenzaCluster(c);
		assertEquals(4, p.size());
		assertEquals(0.00307063, p.get(0), 1e-8);
		assertEquals(0.00600075, p.get(1), 1e-8);
		assertEquals(0.78202274, p.get(2), 1e-8);
		assertEquals(0.20890588, p.get(3), 1e-8);
		assertEquals(1, p.get(0) + p.get(1) + p.get(2) + p.get(3), 1e-12);
	}
}
