/*
 * Turns layout resources into lists of {label, length} string pairs. Lengths are looked up in a
 * type table that maps each type name either to a fixed length or to "0", where "0" means the
 * length is read from the field line itself. The type table is loaded lazily by getHTipiBeans and
 * kept until setNomeFileBeans names another file. leggiFile filters a file-system file by the
 * first letter of each line, and leggiFileHelp joins a resource into one buffer. Every method
 * rethrows failures as an IOException whose message names the file.
 */
package zallavo.IDTE.studi2018.telematico.parametri.modelEntity;

import zallavo.IDTE.studi2018.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class LeggiRisorsePerParametri {

	/**
	 * A null value means the table is not loaded yet. Keys are type names and values are length
	 * strings.
	 */
	private Hashtable hTipiBeans = null;

	/**
	 * Tabella dei tipi (beans) usata per le lunghezze dei campi.
	 */
	private String nomeFileBeans = "/zallavo/IDTE/studi2018/risorse/dati/beans.txt";

	/**
	 * Imposta la tabella dei tipi; se cambia, quella gia' letta viene scartata.
	 */
	protected void setNomeFileBeans(final String nomeFileBeans) {
		if (!nomeFileBeans.equals(this.nomeFileBeans)) {
			this.nomeFileBeans = nomeFileBeans;
			hTipiBeans = null;
		}
	}

	/**
	 * The type table is read once on first use and cached for every later parse, until
	 * setNomeFileBeans names another table.
	 */
	private Hashtable getHTipiBeans() throws IOException {
		if (hTipiBeans == null)
			hTipiBeans = leggiTipiBeans();
		return hTipiBeans;
	}

	/**
	 * Reads from the file system through FileReader, not from the classpath. Only lines starting
	 * with Q, R, S, T, U or X are kept, in file order.
	 */
	public Vector leggiFile(final String nomeFile) throws IOException {
		try {
			FileReader fr;
			BufferedReader br;
			String linea = "";
			final Vector vecRecord = new Vector();
			fr = new FileReader(nomeFile);
			br = new BufferedReader(fr);
			linea = br.readLine();
			while (linea != null) {
				if (linea.startsWith("Q") || linea.startsWith("R")
						|| linea.startsWith("S") || linea.startsWith("T")
						|| linea.startsWith("U") || linea.startsWith("X")) {
					vecRecord.addElement(linea);
				}
				linea = br.readLine();
			}
			br.close();
			fr.close();
			return vecRecord;
		} catch (final FileNotFoundException fnfe) {
			throw (new IOException("File " + nomeFile + "non trovato"));
		} catch (final IOException io) {
			throw (new IOException("Errore nella lettura del file " + nomeFile));
		} catch (final Exception e) {
			throw (new IOException("Errore nella lettura del file " + nomeFile));
		}
	}

	/**
	 * Every line is followed by "\r\n" whatever its original ending, so any non-empty result ends
	 * with CRLF.
	 */
	public StringBuffer leggiFileHelp(final String nomeFile)
			throws IOException {
		try {
			LineNumberReader br;
			String linea = "";
			final StringBuffer sb = new StringBuffer();
			br = new LineNumberReader(new InputStreamReader(getClass()
					.getResourceAsStream(
							MetodiUtili.getInputStreamDati(nomeFile))));
			linea = br.readLine();
			while (linea != null) {
				sb.append(linea + "\r\n");
				linea = br.readLine();
			}
			br.close();
			return sb;
		} catch (final FileNotFoundException fnfe) {
			throw (new IOException("File " + nomeFile + "non trovato"));
		} catch (final IOException io) {
			throw (new IOException("Errore nella lettura del file " + nomeFile));
		} catch (final Exception e) {
			throw (new IOException("Errore nella lettura del file " + nomeFile));
		}
	}

	/**
	 * Appends pairs to the caller's vector and returns that same vector. The first line is read
	 * and discarded. Reading stops at the personal, model M, model N or calculation headers, at
	 * "[pannelli]", or at end of file.
	 */
	public Vector leggiTabella(final Vector specifichePos,
			final String fileTabella, final boolean isRecordR)
			throws IOException {
		InputStream is = null;
		try {
			is = getClass().getResourceAsStream(
					MetodiUtili.getInputStreamDati(fileTabella));
			if (is == null)
				throw new FileNotFoundException();
			LineNumberReader br = new LineNumberReader(
					new InputStreamReader(is));
			String linea = "";
			String tipo = "";
			String codice = "";
			String lunghezza = "";
			String descrizione = "";
			StringTokenizer st = null;
			linea = br.readLine();
			linea = br.readLine();
			while (linea != null && !linea.startsWith("[T*Personale")
					&& !linea.startsWith("[Y*Modello M")
					&& !linea.startsWith("[Z*Modello N")
					&& !linea.startsWith("[Q*Calcolo")) {
				if (linea.startsWith("[") || linea.startsWith("-")
						|| linea.startsWith("("))// non considero le righe delle
													// sezioni
				{

					// A "-" line skips ahead to the next "[" or "(" line. If none follows, the
					// null line fails and is reported as a faulty file.
					if (linea.startsWith("-")) {
						while (!linea.startsWith("[") && !linea.startsWith("("))
							linea = br.readLine();
					}
					if (linea.trim().equalsIgnoreCase("[pannelli]"))
						break;

					// salto i campi della sezione che nel file dei dati non
					// compaiono
					if (linea.trim().equalsIgnoreCase("[S*Dati Anagrafici*2]")) {
						linea = br.readLine();
						while (!linea.startsWith("["))
							linea = br.readLine();
					}

				} else {
					// A field line is tipo*codice*descrizione with an optional fourth length
					// token. A missing token throws, and the error surfaces as a faulty-file
					// IOException.
					st = new StringTokenizer(linea, "*");
					tipo = st.nextToken();
					codice = st.nextToken();
					descrizione = st.nextToken();
					if (descrizione.endsWith("#O"))
						descrizione = descrizione.substring(0, descrizione
								.length() - 2);
					if (descrizione.equalsIgnoreCase("Ricavo/Compenso stimato"))
						descrizione = "Ricavo/Compenso puntuale";
					if (codice.equalsIgnoreCase("OmocodiceCAF"))
						descrizione = "Flag omocodice CAF";
					else if (codice.equalsIgnoreCase("Omocodice"))
						descrizione = "Flag omocodice";
					// If the type maps to a length above zero, that length wins and any fourth
					// token is ignored. Example: tipo N mapped to "8" gives "8"; mapped to "0",
					// the line's own token is used. An unknown type or a non-numeric entry fails
					// as a faulty file.
					if (Integer.parseInt(getHTipiBeans().get(tipo).toString()) > 0)
						lunghezza = getHTipiBeans().get(tipo).toString();
					else
						lunghezza = st.nextToken();
					// For a line containing '#' whose code does not start with K, or for code
					// SCM1, the label becomes "#" and the length is cut at the first '#', so "5#O"
					// becomes "5".
					if ((linea.indexOf("#") != -1 && !codice
							.startsWith("K"))
							|| codice.compareTo("SCM1") == 0) {
						descrizione = "#";
						final int pos = lunghezza.indexOf("#");
						if (pos != -1)
							lunghezza = lunghezza.substring(0, pos);
					}
					// K codes keep their label, but a trailing "#O" is still stripped from the
					// length: "3#O" becomes "3".
					if (lunghezza.endsWith("#O"))
						lunghezza = lunghezza.substring(0,
								lunghezza.length() - 2);
					specifichePos.addElement(new String[] { descrizione,
							lunghezza });
				}
				linea = br.readLine();
				st = null;
			}
			br.close();
			is.close();
			br = null;
			is = null;
			linea = null;
			tipo = null;
			codice = null;
			lunghezza = null;
			return specifichePos;
		} catch (final FileNotFoundException fnfe) {
			throw (new IOException("File " + fileTabella + " non trovato"));
		} catch (final IOException io) {
			throw (new IOException("Errore nella lettura del file "
					+ fileTabella.toLowerCase()));
		} catch (final Exception e) {
			throw (new IOException("Errore nella lettura : il file "
					+ fileTabella.toLowerCase() + " e'errato "));
		} finally {
			if (is != null)
				is.close();
		}
	}

	/**
	 * A header line is skipped, and every other line is parsed as tipo*ignored*codice with an
	 * optional length, using the same type-table rule as leggiTabella. The pair holds the code
	 * instead of a description. The code becomes "#" when the line contains '#' or the code is
	 * SCM1. Results are appended to the caller's vector.
	 */
	public void leggiTesta(final Vector specifichePos, final String nomeFileTesta)
			throws IOException {
		InputStream is = null;
		try {
			is = getClass().getResourceAsStream(
					MetodiUtili.getInputStreamDati(nomeFileTesta));
			if (is == null)
				throw new FileNotFoundException();
			final LineNumberReader br = new LineNumberReader(
					new InputStreamReader(is));
			String linea = "";
			String tipo = "";
			String codice = "";
			String lunghezza = "";
			StringTokenizer st = null;
			linea = br.readLine();
			while (linea != null) {
				if (!linea.startsWith("["))// non considero le righe delle
											// sezioni
				{
					st = new StringTokenizer(linea, "*");
					tipo = st.nextToken();
					st.nextToken();
					codice = st.nextToken();
					if (Integer.parseInt(getHTipiBeans().get(tipo).toString()) > 0)
						lunghezza = getHTipiBeans().get(tipo).toString();
					else
						lunghezza = st.nextToken();
					if (linea.indexOf("#") != -1
							|| codice.compareTo("SCM1") == 0) {
						codice = "#";
						final int pos = lunghezza.indexOf("#");
						if (pos != -1)
							lunghezza = lunghezza.substring(0, pos);
					}
					specifichePos.addElement(new String[] { codice, lunghezza });
				}
				linea = br.readLine();
				st = null;
			}
			br.close();
			is = null;
			linea = null;
			tipo = null;
			codice = null;
			st = null;
			lunghezza = null;
		} catch (final FileNotFoundException fnfe) {
			throw (new IOException("File " + nomeFileTesta + " non trovato"));
		} catch (final IOException io) {
			throw (new IOException("Errore nella lettura del file "
					+ nomeFileTesta));
		} catch (final Exception e) {
			throw (new IOException("Errore nella lettura : il file "
					+ nomeFileTesta + " e'errato "));
		} finally {
			if (is != null)
				is.close();
		}
	}

	/**
	 * Each line yields the text before its first '=' as the type and the token after its first '*'
	 * as the length, or "0" when there is no '*'. Example: "N=num*8" gives N -> "8", and "A=testo"
	 * gives A -> "0". A repeated type keeps its last value, and an empty line fails as a faulty
	 * file.
	 */
	private Hashtable leggiTipiBeans() throws IOException {
		try {
			final Hashtable hTipiBeans = new Hashtable();
			final LineNumberReader br = new LineNumberReader(
					new InputStreamReader(
							getClass()
									.getResourceAsStream(
											MetodiUtili
													.getInputStreamDati(nomeFileBeans))));

			String linea = "";
			String tipo = "";
			String lunghezza = "";
			StringTokenizer st = null;
			linea = br.readLine();
			while (linea != null) {
				st = new StringTokenizer(linea, "=");
				tipo = st.nextToken();
				st = new StringTokenizer(linea, "*");
				st.nextToken();
				if (st.hasMoreElements())
					lunghezza = st.nextToken();
				else
					lunghezza = "0";

				hTipiBeans.put(tipo, lunghezza);
				linea = br.readLine();
				st = null;
			}
			br.close();
			return hTipiBeans;
		} catch (final FileNotFoundException fnfe) {
			throw (new IOException("File "
					+ IConst_risorse.FILE_GERICO_BEANS + " non trovato"));
		} catch (final IOException io) {
			throw (new IOException(
					"Errore nella lettura del file "
							+ IConst_risorse.FILE_GERICO_BEANS));
		} catch (final Exception e) {
			throw (new IOException(
					"Errore in lettura del file : file "
							+ IConst_risorse.FILE_GERICO_BEANS + " errato "));
		}
	}

	/**
	 * Loads the default type table directly and prints the resulting map.
	 */
	public static void main(final String[] args) {
		try {
			final LeggiRisorsePerParametri l = new LeggiRisorsePerParametri();
			final Hashtable h = l.leggiTipiBeans();
			System.out.println(h);
		} catch (final IOException io) {
			io.printStackTrace();
		}
	}
}
