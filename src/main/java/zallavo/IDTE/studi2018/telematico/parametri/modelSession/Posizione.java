package zallavo.IDTE.studi2018.telematico.parametri.modelSession;

import zallavo.IDTE.studi2018.telematico.common.GericoTelemConstants;
import zallavo.IDTE.studi2018.telematico.modelEntity.LeggiRisorse;
import zallavo.IDTE.studi2018.telematico.parametri.anomalie.Anomalia;
import zallavo.IDTE.studi2018.telematico.parametri.anomalie.ControlloFormaleException;
import zallavo.IDTE.studi2018.telematico.parametri.campi.CampoParametriModel;
import zallavo.IDTE.studi2018.telematico.parametri.campi.RangeNumericModel;
import zallavo.IDTE.studi2018.telematico.parametri.modelEntity.InterpreteTabellaSet;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Posizione Parametri: la chiave e i campi del record U (codice campo -> campo).
 * <p>
 * leggiRecords legge i campi Pnnnnn del record con il tracciato dei Parametri: la testa
 * GericoTelemConstants.FILE_PARAMETRI_TESTA seguita dalla tabella della tipologia di reddito della
 * chiave (getTabellaParametri, usata anche da EstraiValoriPerParametri), con i tipi di
 * FILE_BEANS_PARAMETRI. Lunghezze e filler vengono da LeggiRisorse, i codici dei campi dalle
 * sezioni U della stessa tabella (InterpreteTabellaSet), nello stesso ordine.
 * <p>
 * Ogni campo e' un RangeNumericModel: cifre allineate a destra con zeri, "-" in prima posizione per
 * un importo negativo. Un valore che non si legge lascia il campo senza valore e da' un'anomalia
 * 013 (scarto confermabile) con la descrizione del campo.
 */
public class Posizione {

	private static final String TIPOLOGIA_IMPRESA = "2";

	/** Tracciati gia' letti: tabella -> campi {codice, descrizione, inizio, lunghezza}. */
	private static final Hashtable<String, Vector<String[]>> TRACCIATI = new Hashtable<String, Vector<String[]>>();

	private final ChiaveStudio chiave;
	private final String tipoRecord;
	private final Map<String, CampoParametriModel> campi = new Hashtable<String, CampoParametriModel>();
	private final Vector<Anomalia> messaggioErrore = new Vector<Anomalia>();

	/**
	 * @param chiave     chiave della posizione, con la tipologia di reddito
	 * @param tipoRecord tipo dei record della posizione ("U")
	 */
	public Posizione(final ChiaveStudio chiave, final String tipoRecord) {
		this.chiave = chiave;
		this.tipoRecord = tipoRecord;
	}

	public ChiaveStudio getChiave() {
		return chiave;
	}

	public Map<String, CampoParametriModel> getCampi() {
		return campi;
	}

	/**
	 * @return il campo, null se la posizione non lo ha
	 */
	public CampoParametriModel getCampo(final String codice) {
		return campi.get(codice);
	}

	/**
	 * @return le anomalie trovate leggendo i record
	 */
	public Vector<Anomalia> getMessaggioErrore() {
		return messaggioErrore;
	}

	/**
	 * Legge i campi Pnnnnn dei record della posizione.
	 *
	 * @param records record di tipo U della posizione
	 * @throws IllegalArgumentException se il tracciato non si puo' leggere
	 */
	public void leggiRecords(final Vector records) {
		final Vector<String[]> tracciato = getTracciato(getTabellaParametri(String.valueOf(chiave.getTipoReddito())));
		for (int r = 0; r < records.size(); r++) {
			final String record = (String) records.elementAt(r);
			for (int i = 0; i < tracciato.size(); i++) {
				final String[] campo = tracciato.elementAt(i);
				final int inizio = Integer.parseInt(campo[2]);
				final int lunghezza = Integer.parseInt(campo[3]);
				final RangeNumericModel modello = new RangeNumericModel(campo[0], campo[1], lunghezza,
						-(long) (Math.pow(10, lunghezza - 1) - 1), (long) Math.pow(10, lunghezza) - 1);
				campi.put(campo[0], modello);
				try {
					if (inizio + lunghezza > record.length())
						throw new ControlloFormaleException(campo[1] + " assente");
					modello.setValore(record.substring(inizio, inizio + lunghezza));
				} catch (final ControlloFormaleException cfe) {
					messaggioErrore.addElement(new Anomalia(chiave, tipoRecord, "scarto_confermabile", "013", campo[1]));
				}
			}
		}
	}

	/**
	 * @param tipologiaContribuente tipologia del contribuente del record U (posizione 99)
	 * @return la tabella dei Parametri: FILE_PARAMETRI_TABELLA_IMPR per "2" (impresa), altrimenti
	 *         FILE_PARAMETRI_TABELLA_PROF (lavoro autonomo)
	 */
	public static String getTabellaParametri(final String tipologiaContribuente) {
		return TIPOLOGIA_IMPRESA.equals(tipologiaContribuente)
				? GericoTelemConstants.FILE_PARAMETRI_TABELLA_IMPR
				: GericoTelemConstants.FILE_PARAMETRI_TABELLA_PROF;
	}

	/**
	 * Campi Pnnnnn del tracciato della tabella, letto una volta.
	 */
	private static synchronized Vector<String[]> getTracciato(final String tabella) {
		Vector<String[]> tracciato = TRACCIATI.get(tabella);
		if (tracciato != null)
			return tracciato;
		try {
			final LeggiRisorse leggiRisorse = new LeggiRisorse();
			final Vector<String[]> testa = leggiRisorse.leggiTesta(new Vector<String[]>(),
					GericoTelemConstants.FILE_PARAMETRI_TESTA, GericoTelemConstants.FILE_BEANS_PARAMETRI);
			final Vector<String[]> specifiche = leggiRisorse.leggiTabella(new Vector<String[]>(), tabella,
					GericoTelemConstants.FILE_BEANS_PARAMETRI);
			final Vector<String> codici = new Vector<String>();
			final SezioneTabella[] sezioni = new InterpreteTabellaSet(tabella).getSezioniPerTipo("U");
			for (int s = 0; s < sezioni.length; s++) {
				final String[] righe = sezioni[s].getRighe();
				for (int i = 1; i < righe.length; i++) {
					final StringTokenizer st = new StringTokenizer(righe[i], "*");
					st.nextToken();
					codici.addElement(st.nextToken());
				}
			}

			int inizio = 1;
			for (int i = 0; i < testa.size(); i++)
				inizio += Integer.parseInt(testa.elementAt(i)[1]);
			tracciato = new Vector<String[]>();
			for (int i = 0; i < specifiche.size(); i++) {
				final String[] specifica = specifiche.elementAt(i);
				if (codici.elementAt(i).matches("P[0-9]{5}"))
					tracciato.addElement(new String[] { codici.elementAt(i), specifica[0],
							String.valueOf(inizio), specifica[1] });
				inizio += Integer.parseInt(specifica[1]);
			}
		} catch (final IOException io) {
			throw new IllegalArgumentException(io.getMessage(), io);
		}
		TRACCIATI.put(tabella, tracciato);
		return tracciato;
	}
}
