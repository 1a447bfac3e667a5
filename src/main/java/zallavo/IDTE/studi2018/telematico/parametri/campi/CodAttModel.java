package zallavo.IDTE.studi2018.telematico.parametri.campi;

import zallavo.IDTE.studi2018.telematico.common.GericoTelemConstants;
import zallavo.IDTE.studi2018.telematico.parametri.anomalie.ControlloFormaleException;
import zallavo.IDTE.studi2018.telematico.parametri.utility.MetodiUtili;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Campo codice attivita' dei Parametri: un codice ATECO 2007 (codice campo
 * GericoTelemConstants.CODE_ATTIVITA) o ATECOFIN 1993 (CODE_ATTIVITA_1993), ammesso se presente
 * nella sua tabella; per un codice 1993 il campo prende dalla tabella anche la tipologia.
 * <p>
 * Tabelle (path di GericoTelemConstants), lette una volta, una riga per codice, campi separati
 * da "*", righe vuote ignorate:
 * <ul>
 * <li>FILE_PARAMETRI_ATTIVITA: <code>codice2007*descrizione</code>;</li>
 * <li>FILE_PARAMETRI_ATTIVITA_93: <code>codice1993*tipologia*descrizione</code>, con tipologia
 * 1 o 2 (l'attivita' e' ammessa solo per quella tipologia del contribuente del record U:
 * 1 lavoro autonomo, 2 impresa), 3 (entrambe), 4 (attivita' esclusa dai Parametri);</li>
 * <li>FILE_PARAMETRI_ATTIVITA_RACCORDO: <code>codice2007*codice1993</code>, le righe di uno
 * stesso codice 2007 una dopo l'altra.</li>
 * </ul>
 */
public class CodAttModel extends CampoParametriModel {

	/**
	 * These tables are static and shared by every instance. They are null until the first
	 * constructor loads them.
	 */
	private static Set<String> codici2007 = null;
	private static Hashtable<String, String> tipologie1993 = null;
	private static Vector<String> raccordo2007 = null;
	private static Vector<String> raccordo1993 = null;

	private final boolean codice1993;
	private String tipologia = null;

	/**
	 * @param codice      GericoTelemConstants.CODE_ATTIVITA o CODE_ATTIVITA_1993
	 * @param descrizione descrizione del campo
	 * @param tipoRecord  tipo del record che contiene il campo ("U"); il campo non lo usa
	 * @throws IllegalArgumentException se il codice campo non e' previsto, o le tabelle non si
	 *                                  possono leggere
	 */
	public CodAttModel(final String codice, final String descrizione, final String tipoRecord) {
		super(codice, descrizione);
		// The field code is checked before caricaTabelle, so an unexpected code fails without
		// reading any table.
		if (GericoTelemConstants.CODE_ATTIVITA_1993.equals(codice))
			codice1993 = true;
		else if (GericoTelemConstants.CODE_ATTIVITA.equals(codice))
			codice1993 = false;
		else
			throw new IllegalArgumentException("Campo codice attivita' non previsto: " + codice);
		// The tables load here, so controlla and the raccordo getters always see them filled.
		caricaTabelle();
	}

	protected void controlla(final String valore) throws ControlloFormaleException {
		// The tables are exact-match: surrounding spaces or a different case reject the value.
		if (codice1993 ? !tipologie1993.containsKey(valore) : !codici2007.contains(valore))
			throw new ControlloFormaleException(getDescription() + " non presente in tabella: <" + valore + ">");
	}

	/**
	 * Per un codice 1993 imposta anche la tipologia della tabella.
	 */
	public void setValore(final String valore) throws ControlloFormaleException {
		// The value is checked first, so a rejected value leaves the tipologia unchanged. An
		// accepted 1993 code always finds its tipologia.
		super.setValore(valore);
		if (codice1993)
			tipologia = tipologie1993.get(valore);
	}

	public String getTipologia() {
		return tipologia;
	}

	/**
	 * This can override the table tipologia. The next setValore of a 1993 code resets it.
	 */
	public void setTipologia(final String tipologia) {
		this.tipologia = tipologia;
	}

	/**
	 * Codici 2007 del raccordo, paralleli a getV_codatt_racc_1993().
	 */
	public Vector<String> getV_codatt_racc_2007() {
		// These return the shared static vectors, so changes by one caller affect every instance.
		return raccordo2007;
	}

	/**
	 * Codici 1993 del raccordo, paralleli a getV_codatt_racc_2007().
	 */
	public Vector<String> getV_codatt_racc_1993() {
		return raccordo1993;
	}

	private static synchronized void caricaTabelle() {
		// raccordo1993 is assigned last, so non-null means all four tables are set. A failed load
		// leaves it null and the next constructor retries.
		if (raccordo1993 != null)
			return;
		final Set<String> codici = new HashSet<String>();
		// Tables are read into locals and published together only after all three reads succeed.
		for (final String[] riga : leggi(GericoTelemConstants.FILE_PARAMETRI_ATTIVITA))
			codici.add(riga[0]);
		final Hashtable<String, String> tipologie = new Hashtable<String, String>();
		for (final String[] riga : leggi(GericoTelemConstants.FILE_PARAMETRI_ATTIVITA_93))
			tipologie.put(riga[0], riga[1]);
		final Vector<String> racc2007 = new Vector<String>();
		final Vector<String> racc1993 = new Vector<String>();
		for (final String[] riga : leggi(GericoTelemConstants.FILE_PARAMETRI_ATTIVITA_RACCORDO)) {
			racc2007.addElement(riga[0]);
			// The two vectors grow together, so one index gives a 2007 and 1993 pair.
			racc1993.addElement(riga[1]);
		}
		codici2007 = codici;
		tipologie1993 = tipologie;
		raccordo2007 = racc2007;
		raccordo1993 = racc1993;
	}

	/**
	 * Legge una tabella: per ogni riga non vuota i suoi campi separati da "*".
	 */
	private static Vector<String[]> leggi(final String nomeFile) {
		final Vector<String[]> righe = new Vector<String[]>();
		try {
			final InputStream is = CodAttModel.class.getResourceAsStream(MetodiUtili.getInputStreamDati(nomeFile));
			// A missing table throws IllegalArgumentException, which propagates out of the
			// constructor.
			if (is == null)
				throw new IllegalArgumentException("File " + nomeFile + " non trovato");
			final BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String linea = br.readLine();
			while (linea != null) {
				if (linea.trim().length() > 0) {
					// StringTokenizer merges adjacent "*" and drops empty fields, so "A**B" gives
					// {A, B} and later columns shift left.
					final StringTokenizer st = new StringTokenizer(linea.trim(), "*");
					final String[] campi = new String[st.countTokens()];
					for (int i = 0; i < campi.length; i++)
						campi[i] = st.nextToken();
					righe.addElement(campi);
				}
				linea = br.readLine();
			}
			br.close();
		} catch (final IOException io) {
			// The IOException is wrapped as the cause, so the constructor only needs to declare
			// unchecked exceptions.
			throw new IllegalArgumentException("Errore nella lettura del file " + nomeFile, io);
		}
		return righe;
	}
}
