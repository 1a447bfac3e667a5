package zallavo.IDTE.studi2018.libreria.gerico;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Regole: modello di dichiarazione -> tipologia di reddito; contabilita' degli studi. */
class UtilityGericoTest {

	@Test
	void modelloDichiarazioneToTipologiaReddito() {
		// i modelli con i quadri RF/RG danno impresa (1), gli altri lavoro autonomo (2)
		int[] attesi = { 2, 1, 1, 2, 1, 1, 1, 2, 1, 1 };
		for (int modello = 1; modello <= 10; modello++) {
			assertEquals(attesi[modello - 1], UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello), "modello " + modello);
		}
		assertEquals(TipoReddito.AUTONOMO, TipoReddito.impostaTipologia(2));
		assertThrows(IllegalArgumentException.class, () -> TipoReddito.impostaTipologia(3));
	}

	@Test
	void contabilitaDallaTabellaStudi() {
		assertTrue(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile("WG53U"));
		assertFalse(CodiciStudio.CodiciStudioService.isLavoroAutonomo("WG53U"));
		assertTrue(CodiciStudio.CodiciStudioService.isLavoroAutonomo("YK01U"));
		assertFalse(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile("YK01U"));
		assertFalse(CodiciStudio.CodiciStudioService.isLavoroAutonomo("WG54U"));
		assertFalse(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile("ZZ99U"));
	}
}
