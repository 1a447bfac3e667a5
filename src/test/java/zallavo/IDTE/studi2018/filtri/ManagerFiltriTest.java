package zallavo.IDTE.studi2018.filtri;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import zallavo.IDTE.studi2018.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2018.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2018.libreria.gerico.filtri.TipologieFiltri;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Il test fa da programma che carica la libreria e fornisce nel classpath il filtro
 * zallavo.IDPC.studi2018.filtri.campicrisi.FiltroAzzeraCampiCrisi; gli altri filtri elencati non ci sono.
 */
class ManagerFiltriTest {

	@Test
	void filtraApplicaIFiltriRegistratiPerLaTipologia() throws Exception {
		Map<String, Object> campi = new HashMap<String, Object>();
		campi.put("CRISI_VAR_EFF", -0.1d);
		campi.put("RICAVI", 1000d);
		new ManagerFiltri().filtra(TipologieFiltri.FILTRO_AZZERA_CAMPI_CRISI, campi);
		assertEquals(0d, campi.get("CRISI_VAR_EFF"));
		assertEquals(1000d, campi.get("RICAVI"));

		// Un filtro elencato ma assente dal classpath resta fuori: la tipologia non ha filtri e filtra non fa nulla.
		assertNull(ApplicationContext.getListaFiltri(TipologieFiltri.FILTRO_ESITO_VISUALE));
		campi.put("CRISI_VAR_EFF", -0.2d);
		new ManagerFiltri().filtra(TipologieFiltri.FILTRO_ESITO_VISUALE, campi);
		assertEquals(-0.2d, campi.get("CRISI_VAR_EFF"));
	}

	@Test
	void creaIstanzaFiltroRifiutaLeClassiNonValide() {
		ManagerFiltri managerFiltri = new ManagerFiltri();
		assertInstanceOf(ClassNotFoundException.class, assertThrows(CaricamentoFiltriException.class,
				() -> managerFiltri.creaIstanzaFiltro("zallavo.IDPC.studi2018.filtri.FiltroInesistente")).getCause());
		// Integer non ha un costruttore pubblico senza argomenti.
		assertInstanceOf(NoSuchMethodException.class, assertThrows(CaricamentoFiltriException.class,
				() -> managerFiltri.creaIstanzaFiltro("java.lang.Integer")).getCause());
		assertThrows(IllegalArgumentException.class, () -> managerFiltri.creaIstanzaFiltro("java.util.ArrayList"));
	}
}
