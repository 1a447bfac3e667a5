package zallavo.IDTE.studi2018.telematico.modelEntity;

import zallavo.IDTE.studi2018.libreria.io.SystemPath;
import zallavo.IDTE.studi2018.telematico.parametri.modelEntity.LeggiRisorsePerParametri;
import zallavo.IDTE.studi2018.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Lettura delle risorse del visualizzatore del file telematico (EstraiValori).
 * <ul>
 * <li>leggiTesta e leggiTabella leggono i tracciati di testa e le tabelle degli studi nei formati
 * di LeggiRisorsePerParametri, con la tabella dei tipi (beans) indicata dal chiamante;</li>
 * <li>leggiCodiciStudio legge la tabella dei codici studio (dati/codicistudio.txt): una riga per
 * codice attivita', <code>codiceAttivita*codiceStudio*contabilita</code>.</li>
 * </ul>
 */
public class LeggiRisorse extends LeggiRisorsePerParametri {

	/**
	 * Aggiunge a specifichePos una coppia {nome, lunghezza} per ogni campo del tracciato di testa.
	 *
	 * @param specifichePos vettore delle specifiche da riempire
	 * @param nomeFileTesta risorsa del tracciato di testa
	 * @param nomeFileBeans risorsa della tabella dei tipi
	 * @return specifichePos
	 * @throws IOException se le risorse mancano o sono errate
	 */
	public Vector<String[]> leggiTesta(final Vector<String[]> specifichePos,
			final String nomeFileTesta, final String nomeFileBeans)
			throws IOException {
		// Set before reading, because the inherited read takes no types-table parameter and uses
		// this object's setting. The setting stays for later calls.
		setNomeFileBeans(nomeFileBeans);
		leggiTesta(specifichePos, nomeFileTesta);
		return specifichePos;
	}

	/**
	 * Aggiunge a specifichePos una coppia {descrizione, lunghezza} per ogni campo della tabella.
	 *
	 * @param specifichePos vettore delle specifiche da riempire
	 * @param fileTabella risorsa della tabella
	 * @param nomeFileBeans risorsa della tabella dei tipi
	 * @return specifichePos
	 * @throws IOException se le risorse mancano o sono errate
	 */
	public Vector<String[]> leggiTabella(final Vector<String[]> specifichePos,
			final String fileTabella, final String nomeFileBeans)
			throws IOException {
		// This follows the same order as leggiTesta: the types table must be set before the
		// inherited read.
		setNomeFileBeans(nomeFileBeans);
		return leggiTabella(specifichePos, fileTabella, false);
	}

	/**
	 * Legge la tabella dei codici studio.
	 *
	 * @return i campi {codice attivita', codice studio, contabilita} di ogni riga
	 * @throws IOException se la tabella manca o e' errata
	 */
	public Vector<String[]> leggiCodiciStudio() throws IOException {
		final String nomeFile = SystemPath.FILE_CODICI_STUDIO;
		try {
			final InputStream is = getClass().getResourceAsStream(
					MetodiUtili.getInputStreamDati(nomeFile));
			// A missing resource is turned into FileNotFoundException so it gets the "non trovato"
			// message below.
			if (is == null)
				throw new FileNotFoundException();
			final BufferedReader br = new BufferedReader(new InputStreamReader(is));
			final Vector<String[]> codici = new Vector<String[]>();
			String linea = br.readLine();
			while (linea != null) {
				// Lines are not skipped: an empty line gives a one-element array {""}. Trailing
				// empty fields are dropped, so "A*B*" gives {A, B}.
				codici.addElement(linea.trim().split("\\*"));
				linea = br.readLine();
			}
			br.close();
			return codici;
		} catch (final FileNotFoundException fnfe) {
			// This catch must stay ahead of the IOException one, its superclass, or Java rejects
			// the code.
			throw (new IOException("File " + nomeFile + " non trovato"));
		} catch (final IOException io) {
			throw (new IOException("Errore nella lettura del file " + nomeFile));
		} catch (final Exception e) {
			// Any other failure, including runtime ones, is reported as a malformed file and its
			// cause is not kept.
			throw (new IOException("Errore nella lettura : il file " + nomeFile
					+ " e'errato "));
		}
	}
}
