package zallavo.IDTE.studi2018.gerico.utility;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2018.libreria.gerico.utility.studix.IsX;
import zallavo.IDTE.studi2018.modelSession.ChiaveStudio;

/** Campi e chiave di un record S, codice studio dell'attivita', studi isX. */
class CreaChiaveTest {

	/** Record S di 1900 caratteri con i campi letti da CreaChiave. */
	static String recordS(String codAtt, String modello, String tipoReddito) {
		// 1900 blanks so every fixed offset below exists. replace end indices are exclusive: 1..16
		// is the 16-character codice fiscale, 89..94 the 6-digit codice attivita'.
		StringBuilder r = new StringBuilder(" ".repeat(1900));
		r.replace(0, 1, "S");
		r.replace(1, 17, "rssmra80a01h501u");
		// codAtt must be exactly 6 characters. replace swaps the range for the whole string, so
		// another length would shift every later field.
		r.replace(89, 95, codAtt);
		r.replace(95, 99, "2018");
		r.replace(99, 101, "01");
		r.replace(101, 103, modello);
		r.replace(103, 104, tipoReddito);
		r.replace(284, 285, "E");
		r.replace(287, 288, "1");
		return r.toString();
	}

	@Test
	void chiaveDiUnRecordS() {
		String r = recordS("743000", "01", "2");
		assertEquals("S", CreaChiave.getTipoRecord(r));
		// The code is returned upper-cased even though the record holds it in lower case.
		assertEquals("RSSMRA80A01H501U", CreaChiave.getCodFisc(r));
		assertEquals("743000", CreaChiave.getCodAtt(r));
		assertEquals("01", CreaChiave.getModelloDichiarazione(r));
		assertEquals("E", CreaChiave.getEuro(r));
		// "1" at offset 287 reads as true.
		assertTrue(CreaChiave.getOmocodice(r));

		// WG53U ha il doppio quadro contabile: la tipologia di reddito viene dal record
		ChiaveStudio chiave = new CreaChiave().getChiaveDoc(r);
		assertEquals("RSSMRA80A01H501U", chiave.getCodFisc());
		assertEquals(2018, chiave.getAnnoModello());
		assertEquals("743000", chiave.getCodAtt());
		// The progressivo is the "01" at offsets 99..100.
		assertEquals("01", chiave.getProgressivo());
		assertEquals("WG53U", chiave.getCodiceStudio());
		// 2 is the tipo reddito written at offset 103.
		assertEquals(2, chiave.getTipoReddito());
	}

	@Test
	void studioXSoloPerModelloDaLavoroAutonomo() {
		CreaChiave crea = new CreaChiave();
		// modello 01 = lavoro autonomo: X82100 -> WK27U, la chiave conserva il codice del record
		ChiaveStudio x = crea.getChiaveDoc(recordS("582100", "01", "2"));
		// Modello 01 sends 582100 to the X study WK27U.
		assertEquals("WK27U", x.getCodiceStudio());
		assertEquals("582100", x.getCodAtt());
		// Tipo reddito is 0 here, even though the record carries 2.
		assertEquals(0, x.getTipoReddito());
		// modello 02 = impresa: 582100 -> YG66U
		assertEquals("YG66U", crea.getChiaveDoc(recordS("582100", "02", "1")).getCodiceStudio());

		assertEquals("582100", IsX.traduciCodiceAttivita("X82100"));
		assertTrue(IsX.isX("WK27U", "582100"));
		assertFalse(IsX.isX("YG66U", "582100"));
		assertEquals("WK56U", IsX.getCodiceStudio("869012", TipoReddito.AUTONOMO));
		// 743000 has no X study for impresa: IllegalArgumentException, not an empty code.
		assertThrows(IllegalArgumentException.class, () -> IsX.getCodiceStudio("743000", TipoReddito.IMPRESA));
	}

	@Test
	void codiceAttivitaNonValidoDaCodiceStudioVuoto() {
		CreaChiave crea = new CreaChiave();
		// formato errato e codice ben formato ma assente dalla tabella
		assertEquals("     ", crea.getChiaveDoc(recordS("74300A", "01", "2")).getCodiceStudio());
		assertEquals("     ", crea.getChiaveDoc(recordS("999999", "01", "2")).getCodiceStudio());
	}
}
