/*
 * Reads a table resource and splits its lines into SezioneTabella objects, each running from one
 * bracketed header line up to the next header. The first "[pannelli]" line also produces a
 * SezioneTabellaPannelli. A placeholder line "mattonef" or "mattoneg" is replaced by the lines of
 * a separate data file before its section is cut. All parsing runs inside the constructor, through
 * leggi and then interpreta, so the getters only hand back the stored result.
 */
package zallavo.IDTE.studi2018.telematico.parametri.modelEntity;

import zallavo.IDTE.studi2018.telematico.parametri.libreria.io.MyBufferedReader;
import zallavo.IDTE.studi2018.telematico.parametri.libreria.util.MyArray;
import zallavo.IDTE.studi2018.telematico.parametri.modelSession.SezioneTabella;
import zallavo.IDTE.studi2018.telematico.parametri.modelSession.SezioneTabellaPannelli;
import zallavo.IDTE.studi2018.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Vector;

public class InterpreteTabellaSet {
	private String nomeFile = null;

	private SezioneTabella[] sezioni = null;

	private SezioneTabellaPannelli sezionePannelli = null;

	public InterpreteTabellaSet(final String nomeFile) {
		this.nomeFile = nomeFile;
		leggi();
	}

	public SezioneTabellaPannelli getSezioneTabellaPannelli() {
		return sezionePannelli;
	}

	public SezioneTabella[] getSezioni() {
		return sezioni;
	}

	/**
	 * Matches getRecord case-insensitively and returns an empty array when no section matches.
	 */
	public SezioneTabella[] getSezioniPerTipo(final String tipo) {
		final Vector sezioniTipo = new Vector();
		for (int i = 0; i < sezioni.length; i++) {
			if (sezioni[i].getRecord().equalsIgnoreCase(tipo))
				sezioniTipo.addElement(sezioni[i]);
		}
		final SezioneTabella[] sezioniPerTipo = new SezioneTabella[sezioniTipo.size()];
		sezioniTipo.copyInto(sezioniPerTipo);
		return sezioniPerTipo;
	}

	/**
	 * Example for the lines "[A]","x","[B]","y". At i=0, start becomes 0. At i=2, end becomes 2,
	 * the section [0,2) is added, and i is stepped back so "[B]" is read again as the next start.
	 * At i=3, the last line, end becomes 4 and the section [2,4) is added. A header that sits
	 * alone on the last line opens no section.
	 */
	private void interpreta(String[] righe) {
		int start = -1;
		int end = -1;
		String riga = null;
		final Vector sezioniLette = new Vector();
		for (int i = 0; i < righe.length; i++) {
			riga = righe[i].trim();
			// The first "[pannelli]" builds the panel section from there to the end of the array.
			// A second one stops the loop, so no later sections are read.
			if (riga.equalsIgnoreCase("[pannelli]")) {
				if (sezionePannelli != null)
					break;
				else
					sezionePannelli = new SezioneTabellaPannelli(righe, i,
							righe.length);
			}
			// The last line closes any open section even when it is not a header, so that trailing
			// field lines are kept.
			if (isSezione(riga) || i == righe.length - 1) {
				if (start == -1)
					start = i;
				else if (i == righe.length - 1)
					end = i + 1;
				else
					end = i;
			}
			if (riga.equalsIgnoreCase("mattonef")
					|| riga.equalsIgnoreCase("mattoneg")) {
				// aggiorno l' array righe inserendo al posto della riga con
				// valore mattonef o mattoneg il contenuto dei dati
				try {
					// The line is overwritten starting one past the open section's header, so the
					// placeholder is expected directly under its header. Because the loop re-reads
					// righe.length, it then walks through the inserted lines.
					final MyBufferedReader mattone = new MyBufferedReader(
							new InputStreamReader(getClass()
									.getResourceAsStream(
											MetodiUtili
													.getInputStreamDati(MetodiUtili
															.getPathFileDatiGerico(riga
																	.toLowerCase()
																	+ IConst_risorse.SUFFISSO_DATI)))));
					String[] righeMattone = mattone.readLines();
					mattone.close();
					final MyArray myRighe = new MyArray(righe);
					righe = (String[]) myRighe.replace(start + 1, start + 2,
							righeMattone).arrayValue();
				} catch (final IOException e) {
					throw new UncheckedIOException(e);
				}
			}
			if (start > -1 && end > -1) {
				sezioniLette.addElement(new SezioneTabella(righe, start, end));
				start = -1;
				end = -1;
				// The header that closed this section must also open the next one, so the loop
				// steps back onto it.
				i--;
			}
		}
		sezioni = new SezioneTabella[sezioniLette.size()];
		sezioniLette.copyInto(sezioni);
	}

	private boolean isSezione(final String riga) {
		return (riga.startsWith("[") && riga.endsWith("]"));
	}

	/**
	 * A read error is only printed; parsing then continues with whatever lines were collected, and
	 * an empty file yields no sections.
	 */
	private void leggi() {
		final Vector v = new Vector();
		try {
			final BufferedReader br = new BufferedReader(new InputStreamReader(
					getClass().getResourceAsStream(
							MetodiUtili.getInputStreamDati(nomeFile))));

			String riga = br.readLine();
			// A synthetic "[S*Testa]" header is added so that lines before the first real header
			// still form a section.
			if (riga != null && !isSezione(riga))
				v.addElement("[S*Testa]");
			while (riga != null) {
				v.addElement(riga);
				riga = br.readLine();
			}
			br.close();
		} catch (final IOException ioe) {
			ioe.printStackTrace();
		}
		final String[] righeTabella = new String[v.size()];
		v.copyInto(righeTabella);
		interpreta(righeTabella);
	}
}
