/*
 * Exercises resource and file access: reading from the classpath and from disk, the static paths
 * set up by SystemPath, Logger output, MyFile listings and SettaggiSviluppo flags. Each test
 * receives a fresh temporary folder, so file counts start from an empty directory.
 */
package zallavo.IDTE.studi2018.libreria.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import zallavo.IDTE.studi2018.telematico.common.Logger;

/** Risorse, elenchi di file, percorsi di sistema, settaggi, Logger. */
class LettoreRisorseTest {

	@Test
	void risorseEPercorsi(@TempDir Path dir) throws Exception {
		LettoreRisorse lettore = new LettoreRisorse();
		// The instance is discarded; the call matters because it sets the static SystemPath paths
		// under the temporary folder, and FILE_STUDI and GERICO_OUT below depend on that.
		new SystemPath(dir.toString());
		// fileEsistenteNelJar cerca con il class loader di sistema: il nome e' senza barra iniziale
		assertTrue(lettore.fileEsistenteNelJar(SystemPath.FILE_SETTAGGI_SVILUPPO.substring(1)));
		// A missing resource yields false rather than an exception.
		assertFalse(lettore.fileEsistenteNelJar(SystemPath.GERICO_DATI.substring(1) + "assente.txt"));
		try (BufferedReader br = lettore.leggiFileDaJar(SystemPath.FILE_CODICI_STUDIO)) {
			assertEquals("743000*WG53U*FG", br.readLine());
		}
		assertEquals(dir + File.separator + "archivi" + File.separator + "studi.txt", SystemPath.FILE_STUDI);

		// Logger scrive due righe vuote e poi le righe date
		Vector<String> righe = new Vector<>(Arrays.asList("uno", "due"));
		// Returns true after writing the lines to GERICO_OUT inside the temporary folder, which
		// the next lines read back.
		assertTrue(Logger.scriviOutputTest(righe, SystemPath.GERICO_OUT, false));
		assertEquals(Arrays.asList("", "", "uno", "due"), Files.readAllLines(Path.of(SystemPath.GERICO_OUT)));
		assertTrue(lettore.fileEsistenteSuDisco(SystemPath.GERICO_OUT));
		try (BufferedReader br = lettore.leggiFileDaFileSystem(SystemPath.GERICO_OUT)) {
			assertEquals("", br.readLine());
		}
	}

	@Test
	void elenchiMyFile(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("Dati.txt"), "x");
		Files.writeString(dir.resolve("note.dat"), "y");
		Files.createDirectory(dir.resolve("sub"));
		MyFile cartella = new MyFile(dir.toString());

		File[] tutti = cartella.listFiles();
		// Two files and one subfolder: the plain listing includes folders.
		assertEquals(3, tutti.length);
		assertTrue(tutti[0] instanceof MyFile);
		File[] txt = cartella.listFiles(".txt");
		assertEquals(1, txt.length);
		assertEquals("Dati.txt", txt[0].getName());
		assertArrayEquals(new String[] { "sub" }, cartella.listDirectories());
		// ONLY_FILES leaves out the subfolder; an unknown mode such as 7 gives null, not an empty
		// array.
		assertEquals(2, cartella.list(MyFile.ONLY_FILES).length);
		assertNull(cartella.list(7));
		// Maps each entry name to "" for a file and to a nested Hashtable for a folder, empty here
		// because sub has no entries.
		Hashtable<?, ?> albero = cartella.getAll(cartella);
		assertEquals("", albero.get("note.dat"));
		assertEquals(new Hashtable<>(), albero.get("sub"));

		// The name is matched ignoring case, and getTrovato gives the file with its real spelling.
		MyFile cercato = new MyFile(dir.toString(), "DATI.TXT");
		assertTrue(cercato.existsIgnoreCase());
		assertEquals("Dati.txt", cercato.getTrovato().getName());
		// una cartella che non esiste non elenca nulla: il file non c'e'
		assertFalse(new MyFile(dir.resolve("assente").toString(), "DATI.TXT").existsIgnoreCase());
		assertEquals("txt", MyFile.getExtension(txt[0]));
		assertEquals("Dati", MyFile.getNameLessExtension(txt[0]));
	}

	@Test
	void settaggiSviluppo() {
		assertTrue(SettaggiSviluppo.getEsito("vc"));
		assertTrue(SettaggiSviluppo.getEsito("vcassa"));
		// una chiave assente da setup.property vale come attiva
		assertTrue(SettaggiSviluppo.getEsito("chiaveAssente"));
	}
}
