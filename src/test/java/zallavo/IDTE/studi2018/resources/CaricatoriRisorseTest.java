/*
 * InputStreamResourcesService opens a classpath resource and hands its lines to a codec, which
 * builds the result. The Caricatore classes wrap that service with a fixed path and separator and
 * return the result from carica(). The tests cover a key/value map, provincial minima keyed by
 * province, a municipality-to-district map, presence and absence minima, and a cluster list built
 * by a custom LinearResourceCodec. They also cover error wrapping: a missing resource gives a
 * ResourceServiceException with no cause, a parse failure keeps its NumberFormatException as
 * cause, and loaders wrap the service exception in CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2018.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.generici.CaricatoreClusterListaDoubleCsvV1;
import zallavo.IDTE.studi2018.resources.caricamento.minimi.circondariali.CaricatoreComuniCircondari;
import zallavo.IDTE.studi2018.resources.caricamento.minimi.cluster.CaricatorePresenzaAssenzaMinimi;
import zallavo.IDTE.studi2018.resources.caricamento.minimi.provinciali.CaricatoreMinimiProvinciali;
import zallavo.IDTE.studi2018.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore.ChiaveValoreDoubleCodec;
import zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore.ListaDoubleCodec;
import zallavo.IDTE.studi2018.resources.codecs.generici.clustervalori.ClusterListaDoubleCsvResult;
import zallavo.IDTE.studi2018.resources.codecs.minimi.cluster.PresenzaAssenzaMinimiResult;

/**
 * InputStreamResourcesService con un codec, i caricatori dei minimi e delle liste per cluster,
 * poi le regole su cui si reggono.
 */
class CaricatoriRisorseTest {

	/**
	 * Absolute classpath paths, so resources resolve from the root and not from this package.
	 */
	private static final String TERR = "/zallavo/IDTE/studi2018/risorse/dati/territorialita/";
	private static final String YK01U = "/zallavo/IDTE/studi2018/risorse/dati/yk01u/";

	@Test
	void serviceMinimiEListePerCluster() throws Exception {
		Map<String, Double> sgprovtr = new InputStreamResourcesService<Map<String, Double>>()
				.getResource(TERR + "sgprovtr.txt", new ChiaveValoreDoubleCodec(";", 0, 1));
		assertEquals(1.0, sgprovtr.get("015"));
		assertEquals(9, sgprovtr.size());

		// The result is keyed first by province sigla, then by field name.
		Map<String, Map<String, Double>> minimi = new CaricatoreMinimiProvinciali(YK01U + "YK01U_MINIMI_PROV_V1.txt", ";").carica();
		assertEquals(460.0, minimi.get("MI").get("QZ_MODATT_VERBALI_PR"));
		assertEquals(390.0, minimi.get("RM").get("MODATT_STES_ATTO_EFF_PR"));
		// Column 0 is the key and column 2 the value, returned as a String ("12", not a number).
		assertEquals("12", new CaricatoreComuniCircondari(TERR + "CODICE_CATASTALE_PROVINCIA_REGIONE_2017.txt", ";", 0, 2).carica().get("H501"));
		PresenzaAssenzaMinimiResult costituzione = new CaricatorePresenzaAssenzaMinimi(YK01U + "YK01U_MINIMI_V1.txt", ";").carica().get("MODATT_COSTITUZ_SC_EFF_N");
		assertEquals(1200.0, costituzione.getMinimoPresenza());
		assertEquals(0.0, costituzione.getMinimoAssenza());

		// il caricatore riusa lo stesso codec a ogni carica: "063;4" -> cluster 063, valori [4.0]
		CaricatoreClusterListaDoubleCsvV1 cluster = new CaricatoreClusterListaDoubleCsvV1(TERR + "sgprovtr.txt", new LinearResourceCodec<List<ClusterListaDoubleCsvResult>>(";") {
			protected List<ClusterListaDoubleCsvResult> nuovoRisultato() {
				return new ArrayList<ClusterListaDoubleCsvResult>();
			}
			protected void aggiungiRiga(List<ClusterListaDoubleCsvResult> risultato, String[] campi) {
				risultato.add(new ClusterListaDoubleCsvResult(campi[0], Arrays.asList(Double.valueOf(campi[1]))));
			}
		});
		cluster.carica();
		// A second load still yields 9 rows, not 18, so each call starts from a fresh container
		// even though the codec object is reused.
		List<ClusterListaDoubleCsvResult> righe = cluster.carica();
		assertEquals(9, righe.size());
		// Index 4 is the fifth line of the file.
		assertEquals("063", righe.get(4).getCluster());
		assertEquals(Arrays.asList(4.0), righe.get(4).getValori());
	}

	@Test
	void risorsaAssenteODecodificaFallitaSonoErrori() {
		ResourceServiceException assente = assertThrows(ResourceServiceException.class,
				() -> new InputStreamResourcesService<List<Double>>().getResource(YK01U + "assente.txt", new ListaDoubleCodec(";", 1)));
		// A resource that cannot be found is reported with no underlying cause.
		assertNull(assente.getCause());
		// la colonna 1 della tabella delle provincie e' la sigla, non un numero
		ResourceServiceException malformata = assertThrows(ResourceServiceException.class,
				() -> new InputStreamResourcesService<List<Double>>().getResource(TERR + "PROVINCIA_CODICE_SIGLA_DES_2017_2012.txt", new ListaDoubleCodec(";", 1)));
		// Decoding errors keep the parse exception as the cause.
		assertInstanceOf(NumberFormatException.class, malformata.getCause());
		CaricatoreRisorsaException e = assertThrows(CaricatoreRisorsaException.class,
				() -> new CaricatoreMinimiProvinciali(YK01U + "assente.txt", ";").carica());
		// The loader does not expose the service exception directly but wraps it.
		assertInstanceOf(ResourceServiceException.class, e.getCause());
	}
}
