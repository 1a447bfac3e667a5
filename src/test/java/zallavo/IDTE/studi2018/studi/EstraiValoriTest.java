/*
 * Builds fixed-width 1900-character telematic records and checks the text that
 * EstraiValori.visualizzaValori produces: a header line per record, one "name = <value>" line per
 * field with "\r\n" endings, and a row of asterisks closing each block. The first test runs the
 * whole path: LeggiRisorsePerParametri reads the file, GestoreClasse for "RSC18" names the viewer
 * class, and the viewer is called through reflection. The second test fixes the display rules for
 * filler fields, the free part of T records, the note lines of X records, and records whose
 * activity code matches no study.
 */
package zallavo.IDTE.studi2018.studi;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import zallavo.IDTE.studi2018.generale.GestoreClasse;
import zallavo.IDTE.studi2018.telematico.parametri.modelEntity.LeggiRisorsePerParametri;

/** Visualizzazione del file telematico (record S, T, U, X). */
class EstraiValoriTest {

	/** Record di 1900 caratteri con la testa (tipo, codice fiscale, attivita', anno, progressivo) e i campi dati dalla posizione 101. */
	static String record(String tipo, String codAtt, String dati) {
		// Start from 1900 blanks, the record length GestoreClasse reports, so unset fields read as
		// spaces.
		StringBuilder r = new StringBuilder(" ".repeat(1900));
		// Positions 0–16 hold the record type followed by the 16-character fiscal code.
		r.replace(0, 17, tipo + "RSSMRA70A01H501S");
		// The six-digit activity code sits at 89–94, followed by six more header characters up to
		// 100.
		r.replace(89, 101, codAtt + "201701");
		// Field data overwrites the record from index 101 onward.
		r.replace(101, 101 + dati.length(), dati);
		return r.toString();
	}

	static String testo(Vector<String> records) throws Exception {
		return new EstraiValori().visualizzaValori(records).toString();
	}

	@Test
	void fileVisualizzatoDalProgrammaDiControllo(@TempDir Path dir) throws Exception {
		// The 180 blanks push "1  0" and the eleven-digit number to the places the viewer shows as
		// tipo di reddito, euro, omocodice and full-time employees.
		String s = record("S", "743000", "011" + " ".repeat(180) + "1  0" + "00000000220");
		String yg66u = record("S", "582100", "021" + " ".repeat(180) + "1  0");
		StringBuilder u = new StringBuilder(record("U", "741021", "00000001200"));
		// The tail at 1889 carries the values shown as percentage 100 and the ATECOFIN code 74830;
		// "21" overwrites the last two header characters.
		u.replace(99, 101, "21").replace(1889, 1898, "100748300");
		// Five lines become four records, and the leading "A" line is the one not kept; the
		// 17-character last line is the incomplete record that ends the output.
		Path file = Files.writeString(dir.resolve("tt.txt"),
				"A testata non visualizzata\n" + s + "\n" + yg66u + "\n" + u + "\nSRSSMRA70A01H501S\n");

		GestoreClasse gestore = new GestoreClasse("RSC18", "V");
		assertEquals(1900, gestore.getLunghezza());
		Vector<?> records = new LeggiRisorsePerParametri().leggiFile(file.toString());
		assertEquals(4, records.size());
		// getOwner gives the viewer class name; the class is built with its no-argument
		// constructor and visualizzaValori is found by name.
		Object viewer = Class.forName(gestore.getOwner()).getDeclaredConstructor().newInstance();
		String t = viewer.getClass().getMethod("visualizzaValori", Vector.class).invoke(viewer, records).toString();

		assertTrue(t.contains("Codice Attivita' = 743000    Codice Studio = WG53U    Progressivo unita' =  01 "));
		assertTrue(t.contains("Modello di dichiarazione = <01>\r\nTipo di reddito = <1>\r\nImporti espressi in euro = <1>\r\nFlag omocodice = <0>\r\n"
				+ "Dipendenti a tempo pieno (numero giornate retribuite) = <00000000220>\r\n"));
		assertTrue(t.contains("Codice Attivita' = 582100    Codice Studio = YG66U    Progressivo unita' =  01 "));
		assertTrue(t.contains("Modello di dichiarazione = <02>\r\nTipo di reddito = <1>\r\nImporti espressi in euro = <1>\r\nFlag omocodice = <0>\r\n****"));
		assertTrue(t.contains("Codice Attivita' = 741021    Codice Attivita' ATECOFIN 1993 = 74830    Tipologia contribuente = 2"));
		assertTrue(t.contains("Esistenze iniziali relative a merci, prodotti finiti, materie prime = <00000001200>"));
		assertTrue(t.contains("Percentuale dei ricavi dell'attivita' ATECO 2007 = <100>\r\nCodice attivita' ATECOFIN 1993 = <74830>\r\n"));
		// The short record gives no activity code, so its block reports that and still closes with
		// asterisks.
		assertTrue(t.endsWith("Codice Fiscale = <RSSMRA70A01H501S>       Eccezione : Record non corretto\r\n"
				+ "Impossibile determinare il codice attivita'.\r\n"
				+ "********************************************************************************\r\n"));
	}

	@Test
	void regoleDellaVisualizzazione() throws Exception {
		// i campi filler (# e SCM1) non sono visualizzati
		String s = testo(new Vector<>(List.of(record("S", "743000", "011"))));
		// An unhidden 56-character filler would show as blanks between angle brackets.
		assertFalse(s.contains("Filler") || s.contains("Spazio non utilizzato") || s.contains("<" + " ".repeat(56) + ">"));

		// la parte non posizionale del record T finisce al primo codice vuoto
		String t = testo(new Vector<>(List.of(
				record("T", "772100", "F00101" + "00000085000" + "F02801" + "00000041000" + " ".repeat(17) + "F01101" + "00000002300"))));
		assertTrue(t.contains("Codice Studio = WG88U"));
		assertTrue(t.contains("F00101 = <00000085000>\r\nF02801 = <00000041000>\r\n****"));
		assertFalse(t.contains("F01101"));

		// le note del record X (dalla posizione 100, l'ultima cifra del progressivo) sono divise in righe di 60 caratteri
		String x = testo(new Vector<>(List.of(record("X", "743000", "a".repeat(60) + "b".repeat(70)))));
		// Notes start at index 100, whose "1" from the header opens the first line; 1 + 60 + 70 =
		// 131 characters give two full 60-character lines and a third with 11 b's padded with
		// blanks.
		assertTrue(x.contains("H00101 = <1" + "a".repeat(59) + ">\r\nH00101 = <a" + "b".repeat(59) + ">\r\nH00101 = <" + "b".repeat(11) + " ".repeat(49) + ">\r\n****"));

		// un codice attivita' senza studio da' il blocco di errore e il record successivo e' visualizzato
		String e = testo(new Vector<>(List.of(record("S", "999999", "011"), record("T", "691020", ""))));
		assertTrue(e.contains("Codice Fiscale = <RSSMRA70A01H501S>       Eccezione : Record non corretto\r\nImpossibile determinare il codice studio.\r\n"
				+ "Codice attivita' presente nel record: <999999>\r\nModello dichiarazione presente nel record: <01>"));
		assertTrue(e.contains("Codice Studio = YK01U"));
	}
}
