/*
 * Exercises static CalcoloSet helpers that read columns or whole lines from delimited files, write
 * line vectors and timestamped traces, load a serialized Matrice, and fill one Hashtable with
 * territorial values keyed by file name plus code. The column readers share static state: the name
 * of the last loaded file decides whether a call rereads the file or returns the columns already
 * in memory. Matrix loading needs setNomeFile before leggiMatrici. The first test therefore
 * depends on the order of its own calls.
 */
package zallavo.IDTE.studi2018.motore.modelEntity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import v8e1moto.Matrice;
import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;

/**
 * I file letti e scritti da CalcoloSet; le sue tabelle di territorialita'.
 */
class CalcoloSetTest {

	/**
	 * Prefixed with DIR_DATI for readers that take a full path; leggiRigaFile is instead given a
	 * path relative to the data directory.
	 */
	private static final String TEST = CorrispondenzaRisorseStudio.DIR_DATI + "test/";

	@Test
	void colonneRigheScritturaEMatrice(@TempDir Path dir) throws Exception {
		assertEquals(Arrays.asList("Milano", "Olbia"), CalcoloSet.getQuintaColonnaTerr(TEST + "colonne.txt", ";"));
		assertEquals(Arrays.asList("Lombardia"), CalcoloSet.getSestaColonnaTerr(TEST + "colonne.txt", ";"));
		Vector prima = CalcoloSet.getPrimaColonnaTerr(TEST + "colonne.txt", ";");
		assertEquals(Arrays.asList("F205", "G015"), prima);
		// un nome uguale a quello del file caricato e' servito dalle colonne in memoria
		CalcoloSet.setFileCaricato("gia_caricato.txt");
		// The name matches the loaded file, so the very same Vector instance comes back without
		// reading anything.
		assertSame(prima, CalcoloSet.getPrimaColonnaTerr("gia_caricato.txt", ";"));
		// un caricamento fallito (righe con meno di tre colonne) non lascia in memoria il file precedente
		assertThrows(NoSuchElementException.class, () -> CalcoloSet.getPrimaColonnaTerr(TEST + "colonne.txt", "|"));
		// After the failure the loaded-file name is null, so the next call with any name rereads.
		assertNull(CalcoloSet.getFileCaricato());

		assertEquals(Arrays.asList("WG53U", "YK01U"), CalcoloSet.leggi(TEST + "elenco.txt"));
		// A line whose start matches the key comes back whole; a key with no line gives null.
		assertEquals("WG53U*9*0.50", CalcoloSet.leggiRigaFile("test/indici.txt", "WG53U*9"));
		assertNull(CalcoloSet.leggiRigaFile("test/indici.txt", "WG88U"));

		String file = dir.resolve("righe.txt").toString();
		assertTrue(CalcoloSet.scrivi(new Vector<String>(Arrays.asList("a", "b")), file, false));
		// Lines are written with separators between them but none after the last, so the appended
		// "c" lands on the same line as "b".
		assertTrue(CalcoloSet.scrivi(new Vector<String>(Arrays.asList("c")), file, true));
		assertEquals(Arrays.asList("a", "bc"), Files.readAllLines(Paths.get(file)));
		String trace = dir.resolve("trace.txt").toString();
		assertTrue(CalcoloSet.scriviTrace(new Vector<String>(Arrays.asList("x", "y")), trace, false));
		List<String> righe = Files.readAllLines(Paths.get(trace));
		// "dd/MM/yyyy HH:mm:ss[x]", riga vuota, stessa ora "[(1) y]", riga vuota
		assertEquals(4, righe.size());
		// The first 19 characters are the timestamp; the equality check shows both entries carry
		// the same time and the second is numbered "(1)".
		String ora = righe.get(0).substring(0, 19);
		assertEquals(Arrays.asList(ora + "[x]", "", ora + "[(1) y]", ""), righe);

		// dati/matrice_test.ser (risorsa dei test): una Matrice serializzata
		CalcoloSet.setNomeFile("MATRICE_TEST.ser");
		CalcoloSet.leggiMatrici();
		assertInstanceOf(Matrice.class, CalcoloSet.getMatrice());
	}

	@Test
	void tabelleDiTerritorialitaPerNomeFileEChiave() throws Exception {
		CorrispondenzaRisorseStudio corr = new CorrispondenzaRisorseStudio();
		Hashtable ht = new Hashtable();
		// All four loaders write into the same table, each key being the file name followed by the
		// municipality, province or region code.
		CalcoloSet.caricaHtTerritorialitaComunale("gentr.txt", ht, corr);
		CalcoloSet.caricaHtTerritorialitaComunale("diffcomredd.txt", ht, corr);
		CalcoloSet.caricaHtTerritorialitaProvinciale("sgprovtr.txt", ht, corr);
		CalcoloSet.caricaHtTerritorialitaRegionale("sg50treg.txt", ht, corr);
		// Values are stored as Integer, so they compare equal to the int literal only after
		// boxing.
		assertEquals(5, ht.get("gentr.txtF205"));
		// 0.1834 troncato
		assertEquals(0, ht.get("diffcomredd.txtF205"));
		// le provincie per sigla: 015 -> MI, 104 -> OT
		assertEquals(1, ht.get("sgprovtr.txtMI"));
		assertEquals(5, ht.get("sgprovtr.txtOT"));
		assertEquals(5, ht.get("sg50treg.txt20"));
		// Entries from all four files share one table, so its size is the sum of the four
		// contributions.
		assertEquals(8 + 8 + 8 + 6, ht.size());
	}
}
