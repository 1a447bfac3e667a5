/*
 * Resolves cadastral municipality codes to province and region codes, translates those codes to
 * sigla and region name, and reads territorial values keyed by municipality, province or region.
 * Each value loader first maps the municipality to the key its file uses. The Sardinia raccordo
 * wraps the municipality lookup and replaces some province codes. The V2 provincial loader takes
 * that lookup as a parameter, so the same file can give a different value. The last test sets the
 * error rules: missing files and missing keys raise CaricatoreRisorsaException, an unknown
 * municipality gives a null province, and a single-digit region code is rejected.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.motore.calcolo.territorialita.RaccordoProvincieSardegna;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreCaseInsensitive;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreComunale;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvinciale;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvincialeV2;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreRegionale;

/**
 * Le tabelle territoriali di dati/territorialita, poi le regole su cui si reggono.
 */
class CaricatoriTerritorialitaTest {

	/**
	 * Shared by every loader that is given a bare file name instead of a path.
	 */
	private final CorrispondenzaRisorseStudio corr = new CorrispondenzaRisorseStudio();

	@Test
	void comuneProvinciaRegioneSiglaNomeECluster() throws Exception {
		CaricatoreComuneProvinciaRegione comuni = new CaricatoreComuneProvinciaRegione();
		// Codes are returned as strings with their leading zeros.
		assertEquals("015", comuni.getCodiceProvincia("F205"));
		assertEquals("03", comuni.getCodiceRegione("F205"));
		assertEquals("MI", new CaricatoreProvinciaCodiceSigla().getSiglaProvincia("015"));
		assertEquals("Lombardia", new CaricatoreRegioneCodiceNome().getNomeRegioneDaCodice("03"));
		// gentr.txt: F205;5 - sgprovtr.txt: 015;1 - sg50treg.txt: 12;3 e 20;5
		assertEquals(5.0, new CaricatoreTerritorialitaChiaveValoreComunale("gentr.txt", corr).valoreComunale("F205"));
		// The lookup goes from municipality to province code "015" and then to the value; false
		// reads the file by province code rather than by sigla.
		assertEquals(1.0, new CaricatoreTerritorialitaChiaveValoreProvinciale("sgprovtr.txt", corr).valoreProvinciale("F205", false));
		CaricatoreTerritorialitaChiaveValoreRegionale regionale = new CaricatoreTerritorialitaChiaveValoreRegionale("sg50treg.txt", corr);
		// H501 is first mapped to its region code; the second call starts from the region code and
		// skips that step.
		assertEquals(3.0, regionale.valoreRegionale("H501"));
		assertEquals(5.0, regionale.valoreRegionaleDaCodiceRegione("20"));
		// la tabella delle provincie letta per sigla, in minuscolo: "na" -> 063
		CaricatoreTerritorialitaChiaveValoreCaseInsensitive perSigla = new CaricatoreTerritorialitaChiaveValoreCaseInsensitive(
				CorrispondenzaRisorseStudio.DIR_DATI + "territorialita/PROVINCIA_CODICE_SIGLA_DES_2017_2012.txt", ";", 1, 0);
		// Column 1 (sigla) is the key and column 0 the value, parsed to a number, so "063" becomes
		// 63.0, and the lowercase "na" still matches.
		assertEquals(63.0, perSigla.getResult().getValore("na"));
	}

	@Test
	void ilRaccordoDellaSardegnaCambiaLaProvincia() throws Exception {
		// Wraps the plain municipality lookup with the raccordo map, so only the listed provinces
		// change.
		ICaricatoreComuneProvinciaRegione conRaccordo = new CaricatoreComuneProvinciaRegioneConRaccordo(
				new RaccordoProvincieSardegna(corr).getMappaRaccordo());
		CaricatoreComuneProvinciaRegione senza = new CaricatoreComuneProvinciaRegione();
		// Olbia: Olbia-Tempio (104) -> Sassari (090); Cagliari: 092 -> 292; Milano resta 015
		assertEquals("104", senza.getCodiceProvincia("G015"));
		assertEquals("090", conRaccordo.getCodiceProvincia("G015"));
		assertEquals("292", conRaccordo.getCodiceProvincia("B354"));
		assertEquals("015", conRaccordo.getCodiceProvincia("F205"));
		// The region code for G015 is not altered by the raccordo.
		assertEquals("20", conRaccordo.getCodiceRegione("G015"));
		// diffprovredd.txt: 104;-0.0352 e 090;-0.0471
		assertEquals(-0.0352, new CaricatoreTerritorialitaChiaveValoreProvinciale("diffprovredd.txt", corr).valoreProvinciale("G015", false));
		// Same file and municipality as before, but the province now comes through the raccordo,
		// so the row for 090 is read instead of 104.
		assertEquals(-0.0471, new CaricatoreTerritorialitaChiaveValoreProvincialeV2("diffprovredd.txt", conRaccordo, corr).valoreProvinciale("G015", false));
	}

	@Test
	void risorsaOChiaveAssentiSonoErrori() throws Exception {
		CaricatoreRisorsaException e = assertThrows(CaricatoreRisorsaException.class,
				() -> new CaricatoreTerritorialitaChiaveValoreComunale("assente.txt", corr));
		assertInstanceOf(ResourceServiceException.class, e.getCause());
		// A municipality absent from a value table raises an exception rather than giving null.
		assertThrows(CaricatoreRisorsaException.class,
				() -> new CaricatoreTerritorialitaChiaveValoreComunale("comtr.txt", corr).valoreComunale("Z999"));
		// file codificato per codice letto per sigla: la chiave "MI" non c'e'
		assertThrows(CaricatoreRisorsaException.class,
				() -> new CaricatoreTerritorialitaChiaveValoreProvinciale("sgprovtr.txt", corr).valoreProvinciale("F205", true));
		// By contrast, the plain municipality lookup returns null for an unknown code.
		assertNull(new CaricatoreComuneProvinciaRegione().getCodiceProvincia("Z999"));
		// Region codes must be given in two-digit form; "3" is rejected.
		assertThrows(IllegalArgumentException.class, () -> new CaricatoreRegioneCodiceNome().getNomeRegioneDaCodice("3"));
	}
}
