package zallavo.IDTE.studi2018.gerico.utility;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Codici attivita' non ammessi per una tipologia di reddito (grcesclusi.txt). */
class ControlloCodiciAttivitaRedditoEsclusiTest {

	@Test
	void esclusiPerTipoModelloERecord() throws Exception {
		// il file apre con righe di commento "#": la lettura le salta
		ControlloCodiciAttivitaRedditoEsclusi controllo = new ControlloCodiciAttivitaRedditoEsclusi();

		// Tipologia di reddito 1 excludes 691020, tipologia 2 does not.
		assertTrue(controllo.isCodiceAttivitaRedditoEsclusoConTipRedd("691020", 1));
		assertFalse(controllo.isCodiceAttivitaRedditoEsclusoConTipRedd("691020", 2));
		// modello 2 = impresa, modello 1 = lavoro autonomo
		assertTrue(controllo.isCodiceAttivitaRedditoEsclusoConModDic("691020", 2));
		assertFalse(controllo.isCodiceAttivitaRedditoEsclusoConModDic("691020", 1));
		// The same code is judged on the modello and tipo reddito fields of the record: 01/2 is
		// excluded, 02/1 is not.
		assertTrue(controllo.isCodiceAttivitaRedditoEsclusoConRecordS(CreaChiaveTest.recordS("920002", "01", "2")));
		assertFalse(controllo.isCodiceAttivitaRedditoEsclusoConRecordS(CreaChiaveTest.recordS("920002", "02", "1")));

		// The text depends only on the code: 691020 is autonomo only, 920002 impresa only.
		assertEquals("Il codice attività 691020 è previsto solo per le attività svolte in forma autonoma",
				controllo.creaMessaggioPerControlloCodiceAttivitaReddito("691020"));
		assertEquals("Il codice attività 920002 è previsto solo per le attività svolte in forma d'impresa",
				controllo.creaMessaggioPerControlloCodiceAttivitaReddito("920002"));
	}
}
