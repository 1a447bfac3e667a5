package zallavo.IDTE.studi2018.telematico.parametri.libreria.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Vector;

/**
 * BufferedReader che sa restituire in un colpo solo tutte le righe ancora da leggere.
 */
public class MyBufferedReader extends BufferedReader {

	public MyBufferedReader(final Reader in) {
		super(in);
	}

	/**
	 * Legge le righe fino alla fine del flusso.
	 *
	 * @return le righe lette, senza i caratteri di fine riga
	 * @throws IOException in caso di errore di lettura
	 */
	public String[] readLines() throws IOException {
		final Vector righe = new Vector();
		String riga = readLine();
		while (riga != null) {
			righe.addElement(riga);
			riga = readLine();
		}
		final String[] risultato = new String[righe.size()];
		righe.copyInto(risultato);
		return risultato;
	}
}
