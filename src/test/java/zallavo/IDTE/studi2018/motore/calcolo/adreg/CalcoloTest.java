package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import org.junit.jupiter.api.Test;

/** Regole del Calcolo: campi assenti, unita' locali del quadro B, territorialita'. */
class CalcoloTest {

	@Test
	void campiAssentiOVuoti() throws Exception {
		Calcolo c = new CalcoloWG54U(posizione("D00101", " ", "D00201", "12.5", "CodiceFiscale", "01234567890"));
		assertEquals(0.0, c.getDoubleValue("D00101"));
		assertEquals(0.0, c.getDoubleValue("D09999"));
		assertEquals(12.5, c.sommaCampi("D00101", "D00201", "D09999"));
		assertFalse(c.isCodFisc()); // partita IVA: non persona fisica
		assertThrows(NumberFormatException.class, () -> new CalcoloWG54U(posizione("D00101", "x")).getDoubleValue("D00101"));
	}

	@Test
	void unitaLocali() throws Exception {
		// la seconda unita' locale manca: le unita' sono 3, la 2 vale 0
		Calcolo c = new CalcoloWG54U(posizione("B00101_1", "F205", "B01001_1", "186", "B00601_1", "0",
				"B00101_3", "H501", "B01001_3", "40", "B00601_3", "70", "NEW2_2", "9"));
		assertEquals(3, c.getNumeroUnitaLocali());
		assertEquals(226.0, c.getSommaUnitaLocali("B01001"));
		assertEquals(186.0, c.getMaxUnitaLocali("B01001", "B01001"));
		assertEquals(2.0, c.getConteggioUnitaLocaliConCampoCompreso("B01001", 0, 186, false, true));
		assertEquals(1.0, c.getConteggioUnitaLocaliConCampoCompreso("B01001", 40, 186, false, true));
		assertEquals(3.0, c.getConteggioUnitaLocaliConCampoCompreso("B01001", 0, 186, true, true)); // la 2 vale 0
		assertEquals(2.0, c.getUnitaLocaliCompilate(new String[] { "B00101" }));
		assertEquals(1.0, c.getUnitaLocaliCompilate(new String[] { "B00101", "B00601" })); // "0" non e' compilato
		assertEquals("H501", c.getStringValueQuadroMultiplo("B00101", 3));
		assertEquals("", c.getStringValueQuadroMultiplo("B00101", 2));
	}

	@Test
	void territorialita() throws Exception {
		Calcolo c = new CalcoloWG54U(posizione("CodiceCatastale", "L219", "B00101_1", "F205", "B00101_2", "H501", "B00101_3", "Z999"));
		assertEquals(5, c.getClusterTerritoriale("gentr.txt", "F205", Calcolo.TERRITORIALITA_COMUNALE));
		assertEquals(-1, c.getClusterTerritoriale("gentr.txt", "Z999", Calcolo.TERRITORIALITA_COMUNALE));
		assertEquals(1, c.getClusterTerritoriale("sgprovtr.txt", "F205", Calcolo.TERRITORIALITA_PROVINCIALE)); // provincia 015
		assertEquals(3, c.getClusterTerritoriale("sg50treg.txt", "H501", Calcolo.TERRITORIALITA_REGIONALE)); // regione 12
		assertEquals(4, c.getClusterAnagrafico("gentr.txt", "comunale"));
		// F205 e H501 nel cluster 5 di gentr; Z999 non e' nel file
		assertArrayEquals(new double[] { 0, 0, 0, 0, 2 }, c.getClustersTerritoriali("gentr.txt", "B00101", new String[] { "B00101" }, true, false));
		assertArrayEquals(new double[] { 2, 0, 0, 0, 0 }, c.getClustersTerritoriali("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true));
		assertEquals(0.1834 + 0.0921, c.getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[] { "B00101" }, false), 1e-12);
		assertEquals(0.1562 + 0.0874, c.getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] { "B00101" }, false, true), 1e-12);

		Calcolo senzaUnita = new CalcoloWG54U(posizione("CodiceCatastale", "L219"));
		assertEquals(0.0457, senzaUnita.getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[] { "B00101" }, true));
		assertEquals(0.0, senzaUnita.getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[] { "B00101" }, false));
	}
}
