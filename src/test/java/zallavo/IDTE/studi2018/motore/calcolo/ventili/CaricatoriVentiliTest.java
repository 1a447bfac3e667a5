/*
 * Checks how ventili files are found and loaded for a study, optionally under a region prefix, and
 * how soglie are read back by technical id. The Doppio loader appends a second file. The Crisi and
 * CassaCrisi loaders look first in other directories and fall back to dati. The test also checks
 * how RangeVentiliUtil turns the municipalities of local units into cluster group shares.
 * Positions are built by the two helpers, and the Calcolo type selects the study directory.
 */
package zallavo.IDTE.studi2018.motore.calcolo.ventili;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53U;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG54U;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCassaCrisi;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoConCrisi;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDirettoDoppio;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.range.util.DistribuzioniND;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.range.util.RangeVentiliUtil;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;

/** Ventili di uno studio (dati/wg53u/ven.txt e varianti) e distribuzioni territoriali. */
class CaricatoriVentiliTest {

	/**
	 * Arguments are field/value pairs applied over TipRedd 1. An odd count makes the last lookup
	 * go past the end of the array.
	 */
	static Calcolo calcolo(String... campiValori) throws Exception {
		Hashtable<String, String> p = new Hashtable<>();
		p.put("TipRedd", "1");
		// Each step reads a code and its value, so i advances by 2.
		for (int i = 0; i < campiValori.length; i += 2) p.put(campiValori[i], campiValori[i + 1]);
		return new CalcoloWG53U(p);
	}

	static Calcolo calcoloWG54U() throws Exception {
		Hashtable<String, String> p = new Hashtable<>();
		p.put("TipRedd", "1");
		return new CalcoloWG54U(p);
	}

	@Test
	void ventiliDelloStudioESoglieDegliIndicatori() throws Exception {
		// The second argument is the region prefix, and "" means the study's own directory.
		List<Ventile> ventili = new CaricatoreVentiliDiretto(calcolo()).caricaVentili("WG53U", "", true);
		assertEquals(6, ventili.size());
		assertEquals("KC063", ventili.get(0).getIdTecnica());
		// The minimum and maximum come from the ventile whose technical id matches.
		SogliaMinimaMassima kc064 = new VentilatoreIndicatori(ventili).individuaSoglieDaIdTecnica("KC064");
		assertEquals(12.5, kc064.getMinimo());
		assertEquals(60.0, kc064.getMassimo());
	}

	@Test
	void percorsoRegionaleDoppioEFileAssente() throws Exception {
		Calcolo c = calcolo();
		// dati/wg53u/05_wg53u/ven.txt
		List<Ventile> regionali = new CaricatoreVentiliDiretto(c).caricaVentili("WG53U", "05", true);
		assertEquals(11.0, new Ventilatore(regionali).individuaSoglieDaIdTecnica("KC064").getMinimo());
		// No fallback to the base directory: a missing regional file throws.
		assertThrows(CaricatoreRisorsaException.class, () -> new CaricatoreVentiliDiretto(c).caricaVentili("WG53U", "07", true));

		// impresa: ven.txt poi ven2.txt; altrimenti il solo ven.txt
		List<Ventile> doppio = new CaricatoreVentiliDirettoDoppio(c).caricaVentili("WG53U", "", true);
		// Six ventili from ven.txt plus two from ven2.txt. Index 6 is the first entry of the
		// second file.
		assertEquals(8, doppio.size());
		assertEquals("KC072", doppio.get(6).getIdTecnica());
		assertEquals(6, new CaricatoreVentiliDirettoDoppio(c).caricaVentili("WG53U", "", false).size());
		// With the flag true, WG54U throws.
		assertThrows(CaricatoreRisorsaException.class, () -> new CaricatoreVentiliDirettoDoppio(calcoloWG54U()).caricaVentili("WG54U", "", true));
	}

	@Test
	void cassaECrisiConRicadutaSulFileStandard() throws Exception {
		// setup.property: vc=s
		CaricatoreVentiliDirettoConCrisi caricatore = new CaricatoreVentiliDirettoConCrisi(calcolo());
		// The crisis file gives 10.0 where the base file gives 12.5.
		assertEquals(10.0, new Ventilatore(caricatore.caricaVentili("WG53U", "", true)).individuaSoglieDaIdTecnica("KC064").getMinimo());
		// crisi/wg53u/05_wg53u assente: dati/wg53u/05_wg53u
		assertEquals(11.0, new Ventilatore(caricatore.caricaVentili("WG53U", "05", true)).individuaSoglieDaIdTecnica("KC064").getMinimo());
		// crisi/wg54u assente: dati/wg54u
		assertEquals("KC043", new CaricatoreVentiliDirettoConCrisi(calcoloWG54U()).caricaVentili("WG54U", "", true).get(0).getIdTecnica());
		// The fallback still needs a file: region 07 fails in both directories.
		assertThrows(CaricatoreRisorsaException.class, () -> caricatore.caricaVentili("WG53U", "07", true));

		// correttivo cassa applicabile (modello 3, F04001_NEW1 = 0): cassa/wg53u; altrimenti crisi/wg53u
		Calcolo cassa = calcolo("ModelloDichiarazione", "3", "F04001_NEW1", "0");
		assertEquals(10.5, new Ventilatore(new CaricatoreVentiliDirettoConCassaCrisi(cassa).caricaVentili("WG53U", "", true)).individuaSoglieDaIdTecnica("KC064").getMinimo());
		Calcolo nonCassa = calcolo("ModelloDichiarazione", "3", "F04001_NEW1", "1");
		assertEquals(10.0, new Ventilatore(new CaricatoreVentiliDirettoConCassaCrisi(nonCassa).caricaVentili("WG53U", "", true)).individuaSoglieDaIdTecnica("KC064").getMinimo());
	}

	@Test
	void distribuzioniTerritoriali() throws Exception {
		// sgprovtr.txt: F205 (015) e H501 (058) nel cluster 1, L219 (001) nel cluster 2
		Calcolo c = calcolo("B00101_1", "F205", "B00101_2", "L219", "B00101_3", "H501");
		RangeVentiliUtil util = new RangeVentiliUtil();
		String[] campi = { "B00101" };
		// Each array in the list is one group of clusters. The result has one share per group,
		// plus a last share for the units matching no group. Here 2 of 3 units are in cluster 1,
		// leaving 1/3.
		DistribuzioniND una = util.calcolaDistribuzioniCluster(c, "sgprovtr.txt", "B00101", campi, true, true, Arrays.asList(new int[] { 1 }));
		assertEquals(2.0 / 3, una.getDistribuzione(0), 1e-12);
		assertEquals(1.0 / 3, una.getDistribuzione(1), 1e-12);
		// Clusters 2 and 4 make share 0 (1 unit) and clusters 1 and 5 make share 1 (2 units), so
		// no unit is left over.
		DistribuzioniND due = util.calcolaDistribuzioniCluster(c, "sgprovtr.txt", "B00101", campi, true, true,
				Arrays.asList(new int[] { 2, 4 }, new int[] { 1, 5 }));
		assertEquals(1.0 / 3, due.getDistribuzione(0), 1e-12);
		assertEquals(2.0 / 3, due.getDistribuzione(1), 1e-12);

		// senza unita' locali: con anagrafica il comune anagrafico (A944, 037, cluster 2); senza, [0, 1]
		Calcolo anagrafico = calcolo("CodiceCatastale", "A944");
		// The A944 municipality is in cluster 2, so group {1} gets nothing.
		assertEquals(0.0, util.calcolaDistribuzioniCluster(anagrafico, "sgprovtr.txt", "B00101", campi, true, true,
				Arrays.asList(new int[] { 1 })).getDistribuzione(0));
		// With {2} listed first, the same municipality fills share 0.
		assertEquals(1.0, util.calcolaDistribuzioniCluster(anagrafico, "sgprovtr.txt", "B00101", campi, true, true,
				Arrays.asList(new int[] { 2 }, new int[] { 1 })).getDistribuzione(0));
		// The first flag false leaves out the anagraphic municipality, so everything falls in the
		// last share.
		DistribuzioniND nessuna = util.calcolaDistribuzioniCluster(anagrafico, "sgprovtr.txt", "B00101", campi, false, true,
				Arrays.asList(new int[] { 2 }));
		assertEquals(0.0, nessuna.getDistribuzione(0));
		assertEquals(1.0, nessuna.getDistribuzione(1));
	}
}
