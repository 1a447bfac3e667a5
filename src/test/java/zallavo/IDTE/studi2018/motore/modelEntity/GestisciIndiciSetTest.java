/*
 * Looks up single values in a star-separated index file through GestisciIndiciSet by study code,
 * by study and cluster, or by study, cluster and age. It also checks whether a study code appears
 * in a list file. When a cluster or age has no row, the row for cluster 9 or age 99 is used; if
 * that row is missing too, VALORE_NON_TROVATO comes back.
 */
package zallavo.IDTE.studi2018.motore.modelEntity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;

/**
 * Valori per studio, cluster ed eta' da dati/test/indici.txt, poi i ripieghi.
 */
class GestisciIndiciSetTest {

	/**
	 * Relative to the data directory, unlike the list file, which is given a full path.
	 */
	private static final String INDICI = "test/indici.txt";

	@Test
	void valoriPerStudioClusterEEtaEdElencoStudi() throws Exception {
		assertEquals(0.42, GestisciIndiciSet.leggiValoreDaFile(INDICI, "WG54U"));
		assertEquals(0.75, GestisciIndiciSet.leggiValoreDaFile(INDICI, "WG53U", 3));
		assertEquals(1.20, GestisciIndiciSet.leggiValoreDaFileProf(INDICI, "YK01U", 2, 45));
		String elenco = CorrispondenzaRisorseStudio.DIR_DATI + "test/elenco.txt";
		assertTrue(GestisciIndiciSet.isStudioInElenco("YK01U", elenco));
		assertFalse(GestisciIndiciSet.isStudioInElenco("WG54U", elenco));
	}

	@Test
	void ripieghiSulCluster9SullEta99ERigaAssente() throws Exception {
		// Cluster 5 has no row, so the cluster-9 row "WG53U*9*0.50" supplies 0.50.
		assertEquals(0.50, GestisciIndiciSet.leggiValoreDaFile(INDICI, "WG53U", 5));
		assertEquals(0.90, GestisciIndiciSet.leggiValoreDaFileProf(INDICI, "YK01U", 2, 30));
		// nessun ripiego: studio assente, cluster senza riga 9, cluster senza eta' 99
		assertEquals(GestisciIndiciSet.VALORE_NON_TROVATO, GestisciIndiciSet.leggiValoreDaFile(INDICI, "WG88U"));
		assertEquals(GestisciIndiciSet.VALORE_NON_TROVATO, GestisciIndiciSet.leggiValoreDaFile(INDICI, "WG54U", 3));
		assertEquals(GestisciIndiciSet.VALORE_NON_TROVATO, GestisciIndiciSet.leggiValoreDaFileProf(INDICI, "YK01U", 3, 45));
	}
}
