package zallavo.IDTE.studi2018.telematico.common;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * Funzioni utili per la creazione di file per il test
 */
public class Logger {

	/**
	 * Public and never set inside this class, so it stays null until a caller assigns it.
	 */
	public Vector<String> v_out;

	/**
	 * Stampa il messaggio sullo standard output.
	 */
	public static void printLine (String msg) {
		System.out.println (msg);
	} // printLine

	/**
	 * Scrive le righe nel file indicato, precedute da due righe vuote.
	 * Ritorna false in caso di errore di scrittura.
	 */
	public static boolean scriviOutputTest (Vector<String> righe, String nomeFile, boolean append) {
		// An append value of true adds to an existing file, while false overwrites it.
		try (FileWriter outf = new FileWriter (nomeFile, append);
				BufferedWriter out = new BufferedWriter (outf)) {
			out.newLine ();
			out.newLine ();
			// The list must hold at least one line: elementAt(0) on an empty Vector throws
			// ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
			out.write (righe.elementAt (0));
			for (int i = 1; i < righe.size (); i++) {
				out.newLine ();
				out.write (righe.elementAt (i));
			}
		}
		catch (IOException ioe) {
			// Only write errors produce false. Other exceptions propagate to the caller.
			return false;
		}

		return true;
	} // scriviOutputTest

} // Logger
