/*
 * Checks Calcolo's territorial cluster and differential lookups through a CalcoloWG54U built from
 * a bare position table. The table holds an anagraphic comune under CodiceCatastale and local-unit
 * comuni under B00101_1 to B00101_3.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import org.junit.jupiter.api.Test;

/** Regole del Calcolo: territorialita'. */
class CalcoloTest {

	@Test
	void territorialita() throws Exception {
		Calcolo c = new CalcoloWG54U(posizione("CodiceCatastale", "L219", "B00101_1", "F205", "B00101_2", "H501", "B00101_3", "Z999"));
		assertEquals(5, c.getClusterTerritoriale("gentr.txt", "F205", Calcolo.TERRITORIALITA_COMUNALE));
		assertEquals(-1, c.getClusterTerritoriale("gentr.txt", "Z999", Calcolo.TERRITORIALITA_COMUNALE));
		assertEquals(1, c.getClusterTerritoriale("sgprovtr.txt", "F205", Calcolo.TERRITORIALITA_PROVINCIALE)); // provincia 015
		assertEquals(3, c.getClusterTerritoriale("sg50treg.txt", "H501", Calcolo.TERRITORIALITA_REGIONALE)); // regione 12
		// getClusterAnagrafico looks up the CodiceCatastale comune, here L219.
		assertEquals(4, c.getClusterAnagrafico("gentr.txt", "comunale"));
		// F205 e H501 nel cluster 5 di gentr; Z999 non e' nel file
		assertArrayEquals(new double[] { 0, 0, 0, 0, 2 }, c.getClustersTerritoriali("gentr.txt", "B00101", new String[] { "B00101" }, true, false));
		// The arrays hold one count per cluster, with cluster n at index n - 1.
		assertArrayEquals(new double[] { 2, 0, 0, 0, 0 }, c.getClustersTerritoriali("sgprovtr.txt", "B00101", new String[] { "B00101" }, true, true));
		assertEquals(0.1834 + 0.0921, c.getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[] { "B00101" }, false), 1e-12);
		assertEquals(0.1562 + 0.0874, c.getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[] { "B00101" }, false, true), 1e-12);

		Calcolo senzaUnita = new CalcoloWG54U(posizione("CodiceCatastale", "L219"));
		// With no local units the last flag decides: true uses the anagraphic comune L219
		// (0.0457), false gives 0.
		assertEquals(0.0457, senzaUnita.getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[] { "B00101" }, true));
		assertEquals(0.0, senzaUnita.getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[] { "B00101" }, false));
	}
}
