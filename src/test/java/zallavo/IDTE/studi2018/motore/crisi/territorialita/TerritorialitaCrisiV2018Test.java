package zallavo.IDTE.studi2018.motore.crisi.territorialita;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53U;

/** Pesi territoriali di WG53U nei tre modi (i file "_test_terr_*" sono in src/test/resources). */
public class TerritorialitaCrisiV2018Test {

	private final TerritorialitaCrisiV2018 terr = new TerritorialitaCrisiV2018();

	@Test
	void unitaLocaliComuneAnagraficoPercentualiRegionali() throws Exception {
		CalcoloWG53U c = new CalcoloWG53U(posizione("TipRedd", "1", "CodiceCatastale", "F839",
				"B00101_1", "F205", "B00101_2", "L219", "B00101_3", "H501", "C03401", "40", "C05001", "60"));
		// sgprovtr.txt sulle unita' locali B00101: Milano e Roma nel cluster 1, Torino nel 2
		assertArrayEquals(new double[] { 2 / 3d, 1 / 3d, 0, 0, 0 }, terr.calcolaPonderazioneTerritoriale(c, "_corr3_terr_comune", false), 1e-12);
		// gentr.txt sul comune anagrafico: Napoli (F839) nel cluster 3
		assertArrayEquals(new double[] { 0, 0, 1, 0, 0, 0, 0 }, terr.calcolaPonderazioneTerritoriale(c, "_test_terr_anagrafico", false));
		// G61U: 40% Lombardia (cluster 3), 60% Sicilia (cluster 2)
		assertArrayEquals(new double[] { 0, 0.6, 0.4, 0, 0 }, terr.calcolaPonderazioneTerritoriale(c, "_test_terr_regionale", false), 1e-12);
	}

	@Test
	void comuneNonInFileENomeTerritorialitaIgnoto() throws Exception {
		CalcoloWG53U c = new CalcoloWG53U(posizione("TipRedd", "1", "CodiceCatastale", "Z999"));
		// A municipality missing from the file gives all-zero weights, not an error.
		assertArrayEquals(new double[7], terr.calcolaPonderazioneTerritoriale(c, "_test_terr_anagrafico", false));
		// nessuna unita' locale compilata: conta il solo comune anagrafico, che non e' nel file
		assertArrayEquals(new double[5], terr.calcolaPonderazioneTerritoriale(c, "_corr3_terr_comune", false));
		// An unknown territoriality name fails, and the message names the file it looked for.
		Exception e = assertThrows(Exception.class, () -> terr.calcolaPonderazioneTerritoriale(c, "_test_terr_ignota", false));
		assertTrue(e.getMessage().contains("terr_ignota.txt"));
	}
}
