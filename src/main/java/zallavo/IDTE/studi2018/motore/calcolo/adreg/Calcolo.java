package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import it.zallavo.entrate.sds.v2018.math.parser.simple.IParserMatematico;
import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;
import zallavo.IDTE.studi2018.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IAmmortamenti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.ICanoni;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAltriComponentiNegativi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICostoPerIlGodimentoDiBeniDiTerzi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IOneriDiversiDiGestione;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ICompensi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2018.motore.cassa.CorrettivoCassaV2018;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegione;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreComunale;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvinciale;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreRegionale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Motore di calcolo base di ogni studio di settore: costruito da una posizione, ne da' i campi,
 * le unita' locali del quadro B, le territorialita', le formule contabili e gli addetti; ogni
 * studio (classe "Calcolo" + codice studio) ne ricava le variabili di analisi discriminante
 * (getAD) e di regressione (getRegressione).
 * <p>
 * Formato della posizione: una Hashtable codice campo -> valore (testo).
 * <ul>
 * <li>i campi dei quadri (ad esempio "D00101", "F00101", "A00101_NEW") hanno come chiave il proprio
 * codice; un campo assente o vuoto vale 0;</li>
 * <li>le unita' locali del quadro B sono righe del quadro multiplo: il campo Bxxxxx dell'unita'
 * locale n (n = 1, 2, ...) ha chiave "Bxxxxx_n", ad esempio "B00101_1" (comune, codice
 * catastale), "B00301_1", "B00101_2"; il numero delle unita' locali e' il massimo n presente e
 * indexQM nei metodi ...QuadroMultiplo e' questo n;</li>
 * <li>"TipRedd": tipo di reddito, 1 impresa (quadro F), 2 lavoro autonomo (quadro G);</li>
 * <li>"CodiceFiscale": codice fiscale del dichiarante; 16 caratteri = persona fisica (isCodFisc);</li>
 * <li>"CodiceCatastale": comune anagrafico (codice catastale) del dichiarante;</li>
 * <li>"CodiceRegione": regione dello studio regionale, assente se lo studio non e' regionale;</li>
 * <li>"AliquotaMedia": aliquota IVA media della posizione, in percentuale (ad esempio "22");</li>
 * <li>"InizAtt", "MesiAtt" (CodiceCampo): situazione di inizio/cessazione e mesi di attivita'.</li>
 * </ul>
 * I file di territorialita' (dati/territorialita/, righe chiave;valore con chiave il codice
 * catastale del comune, il codice della provincia o della regione) sono letti con i caricatori
 * chiave/valore, una volta per calcolo.
 */
public abstract class Calcolo {

	public static final String CAMPO_TIPO_REDDITO = "TipRedd";
	public static final String CAMPO_CODICE_FISCALE = "CodiceFiscale";
	public static final String CAMPO_CODICE_CATASTALE = "CodiceCatastale";
	public static final String CAMPO_CODICE_REGIONE = "CodiceRegione";
	public static final String CAMPO_ALIQUOTA_MEDIA = "AliquotaMedia";

	/** Prefisso del nome delle classi degli studi: "Calcolo" + codice studio. */
	public static final String PREFISSO_CLASSE_STUDIO = "Calcolo";

	/** Tipi di reddito. */
	public static final int TIPO_REDDITO_IMPRESA = 1;
	public static final int TIPO_REDDITO_LAVORO_AUTONOMO = 2;

	/** Tipi di territorialita' (chiave del file: comune, provincia, regione). */
	public static final int TERRITORIALITA_COMUNALE = 0;
	public static final int TERRITORIALITA_PROVINCIALE = 1;
	/**
	 * The values are 0, 1 and 3, with no 2. getChiaveTerritoriale and getMappaTerritoriale reject
	 * any other value.
	 */
	public static final int TERRITORIALITA_REGIONALE = 3;

	/** Chiave di un campo di unita' locale: codice del campo del quadro B, "_", progressivo. */
	private static final Pattern CHIAVE_UNITA_LOCALE = Pattern.compile("^B\\d{5}_(\\d+)$");

	/**
	 * The caller's table is kept, not copied, so setValoreStringa writes into it.
	 */
	protected Hashtable posizione;

	/** 1 impresa (quadro F), 2 lavoro autonomo (quadro G). */
	protected int tipoReddito;

	protected CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

	/** Territorialita' ponderata impostata dallo studio (impostaTerrPonderata). */
	protected double[] terrPonderata;

	private String codiceStudio;

	/** Numero delle unita' locali: il progressivo piu' alto tra le chiavi "Bxxxxx_n". */
	private int numeroUnitaLocali;

	/** File di territorialita' gia' letti: tipo di territorialita' + nome simbolico -> mappa. */
	private Map<String, Map<String, Double>> mMappeTerritoriali = new HashMap<String, Map<String, Double>>();

	private CaricatoreComuneProvinciaRegione mComuneProvinciaRegione;

	private CaricatoreProvinciaCodiceSigla mProvinciaCodiceSigla;

	/** Indici di normalita' economica costruiti per questo calcolo, in ordine di costruzione. */
	private List<IndiceNE> mIndiciNormalitaNE = new ArrayList<IndiceNE>();

	/** Risultati: ricavo minimo, ricavo stimato (puntuale) e totale dei maggiori ricavi. */
	private double ricavoMinimo;

	private double ricavoStimato;

	private double maggiorRicavoTotale;

	/**
	 * @param posizione codice campo -> valore, nel formato descritto nel commento della classe
	 * @throws Exception se il tipo di reddito non e' un numero
	 */
	public Calcolo(Hashtable posizione) throws Exception {
		this.posizione = posizione;
		// Read once here and truncated to int (1.9 gives 1). Changing TipRedd later with
		// setValoreStringa does not update tipoReddito.
		this.tipoReddito = (int) getDoubleValue(CAMPO_TIPO_REDDITO);
		String nomeClasse = getClass().getSimpleName();
		// "CalcoloWG53U" gives "WG53U"; a class without the prefix keeps its whole simple name. An
		// anonymous subclass has simple name "", so the code is "".
		this.codiceStudio = nomeClasse.startsWith(PREFISSO_CLASSE_STUDIO) ? nomeClasse.substring(PREFISSO_CLASSE_STUDIO.length()) : nomeClasse;
		this.mCorrispondenzaRisorseStudio = new CorrispondenzaRisorseStudio();
		// Counted once here. Unit fields added later with setValoreStringa are not seen by the
		// per-unit loops.
		this.numeroUnitaLocali = contaUnitaLocali();
	}

	// ---------------------------------------------------------------- metodi degli studi

	/**
	 * @return le variabili di analisi discriminante (Double), in ordine prestabilito
	 */
	public abstract Vector getAD() throws Exception;

	/**
	 * @return le variabili di regressione (Double), in ordine prestabilito
	 */
	public abstract Vector getRegressione() throws Exception;

	/**
	 * @return i progressivi (da 1) delle variabili di getRegressione da scorporare, null se nessuna
	 */
	protected abstract int[] getElencoProgressiviVariabiliRegressioneDaScorporare();

	/**
	 * @return le impostazioni del range dei ventili con territorialita' e comuni
	 */
	public abstract ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015();

	// ---------------------------------------------------------------- posizione

	public Hashtable getPosizione() {
		return posizione;
	}

	/**
	 * @return il valore numerico del campo, 0 se assente o vuoto
	 */
	public double getDoubleValue(String codiceCampo) throws Exception {
		return CalcoliUtili.getDoubleValue(codiceCampo, posizione);
	}

	/**
	 * @return il testo del campo, "" se assente
	 */
	public String getStringValue(String codiceCampo) {
		Object valore = posizione.get(codiceCampo);
		// Values are trimmed, so a field of blanks reads as "" and counts as not compiled.
		return valore == null ? "" : valore.toString().trim();
	}

	/**
	 * Scrive il valore (testo) del campo nella posizione: getStringValue e getDoubleValue lo
	 * rileggono.
	 */
	public void setValoreStringa(String codiceCampo, String valore) {
		// Hashtable rejects a null key or value with NullPointerException.
		posizione.put(codiceCampo, valore);
	}

	/**
	 * @return la somma dei valori numerici dei campi
	 */
	public double sommaCampi(String... codici) throws Exception {
		// With no codes the sum is 0.
		double somma = 0;
		for (String codice : codici) {
			somma += getDoubleValue(codice);
		}
		return somma;
	}

	// ---------------------------------------------------------------- unita' locali (quadro B)

	private int contaUnitaLocali() {
		int massimo = 0;
		for (Iterator it = posizione.keySet().iterator(); it.hasNext();) {
			Matcher m = CHIAVE_UNITA_LOCALE.matcher(it.next().toString());
			if (m.matches()) {
				// Gaps are allowed: with only "_1" and "_4", four units are counted and units 2
				// and 3 read as empty. A progressive beyond int range makes the constructor throw
				// NumberFormatException.
				massimo = Math.max(massimo, Integer.parseInt(m.group(1)));
			}
		}
		return massimo;
	}

	/**
	 * @param indexQM progressivo dell'unita' locale (da 1)
	 * @return il testo del campo dell'unita' locale, "" se assente
	 */
	public String getStringValueQuadroMultiplo(String campo, int indexQM) {
		// The key is the field code, "_" and the progressive, e.g. "B00101" and 2 give "B00101_2".
		return getStringValue(campo + "_" + indexQM);
	}

	/**
	 * @param indexQM progressivo dell'unita' locale (da 1)
	 * @return il valore numerico del campo dell'unita' locale, 0 se assente o vuoto
	 */
	public double getDoubleValueQuadroMultiplo(String campo, int indexQM) throws Exception {
		return CalcoliUtili.getDoubleValue(campo + "_" + indexQM, posizione);
	}

	/**
	 * @return la somma del campo su tutte le unita' locali
	 */
	public double getSommaUnitaLocali(String campo) throws Exception {
		double somma = 0;
		for (int i = 1; i <= numeroUnitaLocali; i++) {
			somma += getDoubleValueQuadroMultiplo(campo, i);
		}
		return somma;
	}

	/**
	 * @return il valore piu' alto dei due campi su tutte le unita' locali, 0 se non ce ne sono
	 */
	public double getMaxUnitaLocali(String campo, String campo2) throws Exception {
		double massimo = 0;
		for (int i = 1; i <= numeroUnitaLocali; i++) {
			double valore = Math.max(getDoubleValueQuadroMultiplo(campo, i), getDoubleValueQuadroMultiplo(campo2, i));
			// The first unit sets the starting maximum, so a negative result is possible. With no
			// units the result is 0.
			massimo = (i == 1) ? valore : Math.max(massimo, valore);
		}
		return massimo;
	}

	/**
	 * @return il numero delle unita' locali il cui campo e' tra minimo e massimo, ciascun estremo
	 *         incluso o escluso secondo il flag
	 */
	public double getConteggioUnitaLocaliConCampoCompreso(String campo, double minimo, double massimo, boolean minimoIncluso, boolean massimoIncluso) throws Exception {
		int conteggio = 0;
		for (int i = 1; i <= numeroUnitaLocali; i++) {
			double valore = getDoubleValueQuadroMultiplo(campo, i);
			// E.g. minimo 0 excluded and massimo 10 included counts values in (0, 10]. Absent
			// fields read as 0, so they are counted whenever 0 is in the range.
			boolean sopraMinimo = minimoIncluso ? valore >= minimo : valore > minimo;
			boolean sottoMassimo = massimoIncluso ? valore <= massimo : valore < massimo;
			if (sopraMinimo && sottoMassimo) {
				conteggio++;
			}
		}
		return conteggio;
	}

	/**
	 * @return il numero delle unita' locali in cui tutti i campi sono compilati
	 */
	public double getUnitaLocaliCompilate(String[] campi) {
		int conteggio = 0;
		for (int i = 1; i <= numeroUnitaLocali; i++) {
			if (isUnitaLocaleCompilata(campi, i)) {
				conteggio++;
			}
		}
		return conteggio;
	}

	/**
	 * Un campo e' compilato se non e' vuoto e, quando numerico, non vale 0.
	 */
	protected boolean isUnitaLocaleCompilata(String[] campi, int indexQM) {
		for (String campo : campi) {
			String testo = getStringValueQuadroMultiplo(campo, indexQM);
			// A single empty field, or one whose number is 0 ("0", "0.00"), makes the whole unit
			// not compiled.
			if (testo.length() == 0) {
				return false;
			}
			try {
				// parseDouble also accepts "NaN" and "Infinity"; neither equals 0, so such a field
				// counts as compiled.
				if (Double.parseDouble(testo) == 0) {
					return false;
				}
			} catch (NumberFormatException e) {
				// testo non numerico (ad esempio un codice catastale): compilato
			}
		}
		return true;
	}

	// ---------------------------------------------------------------- territorialita'

	/**
	 * @param nomeSimbolico file di territorialita' (chiave;valore), ad esempio "gentr.txt"
	 * @param tipoTerritorialita TERRITORIALITA_COMUNALE, _PROVINCIALE o _REGIONALE: il file ha per
	 *        chiave il codice catastale del comune, il codice della provincia o della regione
	 * @return il cluster (da 1) del comune, -1 se il comune o la sua chiave non sono nel file
	 */
	public int getClusterTerritoriale(String nomeSimbolico, String codiceCatastale, int tipoTerritorialita) throws Exception {
		Double cluster = getValoreTerritoriale(nomeSimbolico, codiceCatastale, tipoTerritorialita);
		// intValue truncates: 2.7 in the file gives cluster 2.
		return cluster == null ? -1 : cluster.intValue();
	}

	/**
	 * @param livello "comunale", "provinciale" o "regionale"
	 * @return il cluster del comune anagrafico (CodiceCatastale), -1 se non e' nel file
	 */
	public int getClusterAnagrafico(String nomeSimbolico, String livello) throws Exception {
		int tipoTerritorialita;
		// The three level names must be lowercase and exact; anything else throws.
		if ("comunale".equals(livello)) {
			tipoTerritorialita = TERRITORIALITA_COMUNALE;
		} else if ("provinciale".equals(livello)) {
			tipoTerritorialita = TERRITORIALITA_PROVINCIALE;
		} else if ("regionale".equals(livello)) {
			tipoTerritorialita = TERRITORIALITA_REGIONALE;
		} else {
			throw new IllegalArgumentException("Livello di territorialita' non previsto: " + livello);
		}
		return getClusterTerritoriale(nomeSimbolico, getComuneAnagrafico(), tipoTerritorialita);
	}

	/**
	 * Elemento k = numero delle unita' locali compilate (campi) il cui comune (campoComune) e' nel
	 * cluster k+1; la lunghezza e' il cluster piu' alto del file. Senza unita' locali compilate,
	 * con anagrafica conta il solo comune anagrafico.
	 * @param provincia true se il file ha per chiave la provincia, false il comune
	 */
	public double[] getClustersTerritoriali(String nomeSimbolico, String campoComune, String[] campi, boolean anagrafica, boolean provincia) throws Exception {
		int tipoTerritorialita = provincia ? TERRITORIALITA_PROVINCIALE : TERRITORIALITA_COMUNALE;
		int numeroCluster = 0;
		// The length is the highest cluster anywhere in the file. E.g. clusters 1..4 in the file
		// and units in clusters 2, 2 and 4 give [0, 2, 0, 1].
		for (Double cluster : getMappaTerritoriale(nomeSimbolico, tipoTerritorialita).values()) {
			numeroCluster = Math.max(numeroCluster, cluster.intValue());
		}
		double[] clusters = new double[numeroCluster];
		for (String codiceCatastale : getComuniUnitaLocali(campoComune, campi, anagrafica)) {
			int cluster = getClusterTerritoriale(nomeSimbolico, codiceCatastale, tipoTerritorialita);
			// Skips -1 (comune absent from the file) and any value below 1. The index always fits
			// because the length comes from the same map.
			if (cluster >= 1) {
				clusters[cluster - 1]++;
			}
		}
		return clusters;
	}

	/**
	 * @return la somma dei differenziali (file comune;valore) dei comuni delle unita' locali
	 *         compilate; senza unita' locali compilate, con anagrafica quello del comune anagrafico.
	 *         Un comune assente dal file non aggiunge nulla.
	 */
	public double getSommaDifferenzialiComunali(String nomeSimbolico, String campoComune, String[] campi, boolean anagrafica) throws Exception {
		return sommaDifferenziali(nomeSimbolico, campoComune, campi, anagrafica, TERRITORIALITA_COMUNALE, false);
	}

	/**
	 * Come getSommaDifferenzialiComunali, con il file per provincia (codice o sigla).
	 */
	public double getSommaDifferenzialiProvinciali(String nomeSimbolico, String campoComune, String[] campi, boolean isProvinciaFileCodificataConSigla, boolean anagrafica) throws Exception {
		return sommaDifferenziali(nomeSimbolico, campoComune, campi, anagrafica, TERRITORIALITA_PROVINCIALE, isProvinciaFileCodificataConSigla);
	}

	private double sommaDifferenziali(String nomeSimbolico, String campoComune, String[] campi, boolean anagrafica, int tipoTerritorialita, boolean sigla) throws Exception {
		Map<String, Double> mappa = getMappaTerritoriale(nomeSimbolico, tipoTerritorialita);
		double somma = 0;
		for (String codiceCatastale : getComuniUnitaLocali(campoComune, campi, anagrafica)) {
			String chiave = getChiaveTerritoriale(codiceCatastale, tipoTerritorialita);
			// A comune without a province gives a null key, which adds nothing, with or without
			// sigla.
			if (sigla && chiave != null) {
				// Created on first use and then reused for this calcolo.
				if (mProvinciaCodiceSigla == null) {
					mProvinciaCodiceSigla = new CaricatoreProvinciaCodiceSigla();
				}
				chiave = mProvinciaCodiceSigla.getSiglaProvincia(chiave);
			}
			// A key missing from the file adds nothing instead of failing.
			Double differenziale = chiave == null ? null : mappa.get(chiave);
			if (differenziale != null) {
				somma += differenziale;
			}
		}
		return somma;
	}

	/**
	 * @return i comuni (campoComune) delle unita' locali compilate; se non ce ne sono e anagrafica
	 *         e' true, il solo comune anagrafico
	 */
	public Vector<String> getComuniUnitaLocali(String campoComune, String[] campi, boolean anagrafica) {
		Vector<String> comuni = new Vector<String>();
		for (int i = 1; i <= numeroUnitaLocali; i++) {
			if (isUnitaLocaleCompilata(campi, i)) {
				// Only campi decide whether a unit counts. campoComune is read as it is and can be
				// "" if it is not among campi.
				comuni.add(getStringValueQuadroMultiplo(campoComune, i));
			}
		}
		// The comune anagrafico is a fallback only when no unit qualifies, and it is "" if
		// CodiceCatastale is absent.
		if (comuni.isEmpty() && anagrafica) {
			comuni.add(getComuneAnagrafico());
		}
		return comuni;
	}

	private String getComuneAnagrafico() {
		return getStringValue(CAMPO_CODICE_CATASTALE);
	}

	private Double getValoreTerritoriale(String nomeSimbolico, String codiceCatastale, int tipoTerritorialita) throws Exception {
		String chiave = getChiaveTerritoriale(codiceCatastale, tipoTerritorialita);
		return chiave == null ? null : getMappaTerritoriale(nomeSimbolico, tipoTerritorialita).get(chiave);
	}

	/**
	 * @return la chiave del file per il comune: il codice catastale, della provincia o della
	 *         regione; null se il comune non e' nella tabella comune-provincia-regione
	 */
	private String getChiaveTerritoriale(String codiceCatastale, int tipoTerritorialita) throws Exception {
		if (tipoTerritorialita == TERRITORIALITA_COMUNALE) {
			// Comunale files are keyed by the codice catastale itself, so no lookup table is
			// loaded.
			return codiceCatastale;
		}
		// The comune-provincia-regione table is loaded on first provincial or regional lookup,
		// once per calcolo.
		if (mComuneProvinciaRegione == null) {
			mComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();
		}
		if (tipoTerritorialita == TERRITORIALITA_PROVINCIALE) {
			return mComuneProvinciaRegione.getCodiceProvincia(codiceCatastale);
		} else if (tipoTerritorialita == TERRITORIALITA_REGIONALE) {
			return mComuneProvinciaRegione.getCodiceRegione(codiceCatastale);
		}
		throw new IllegalArgumentException("Tipo di territorialita' non previsto: " + tipoTerritorialita);
	}

	/**
	 * Il file e' letto una volta per calcolo, con i caricatori chiave;valore della territorialita'.
	 */
	private Map<String, Double> getMappaTerritoriale(String nomeSimbolico, int tipoTerritorialita) throws Exception {
		// The cache key joins type and name, e.g. 1 and "gentr.txt" give "1gentr.txt". The same
		// file read at two levels is loaded twice.
		String chiave = tipoTerritorialita + nomeSimbolico;
		Map<String, Double> mappa = mMappeTerritoriali.get(chiave);
		if (mappa == null) {
			if (tipoTerritorialita == TERRITORIALITA_COMUNALE) {
				mappa = new CaricatoreTerritorialitaChiaveValoreComunale(nomeSimbolico, mCorrispondenzaRisorseStudio).getMappa();
			} else if (tipoTerritorialita == TERRITORIALITA_PROVINCIALE) {
				mappa = new CaricatoreTerritorialitaChiaveValoreProvinciale(nomeSimbolico, mCorrispondenzaRisorseStudio).getMappa();
			} else if (tipoTerritorialita == TERRITORIALITA_REGIONALE) {
				mappa = new CaricatoreTerritorialitaChiaveValoreRegionale(nomeSimbolico, mCorrispondenzaRisorseStudio).getMappa();
			} else {
				throw new IllegalArgumentException("Tipo di territorialita' non previsto: " + tipoTerritorialita);
			}
			// Later calls return this same map, so callers must not modify it.
			mMappeTerritoriali.put(chiave, mappa);
		}
		return mappa;
	}

	/**
	 * Memorizza la territorialita' ponderata calcolata dallo studio.
	 */
	public void impostaTerrPonderata(double[] terpond) {
		// The array is kept by reference; later changes by the caller are seen here.
		this.terrPonderata = terpond;
	}

	// ---------------------------------------------------------------- contesto

	/**
	 * @return true se il dichiarante e' una persona fisica (codice fiscale di 16 caratteri)
	 */
	public boolean isCodFisc() {
		// Only the length is checked: any 16-character value counts as a persona fisica, any other
		// length does not.
		return getStringValue(CAMPO_CODICE_FISCALE).length() == 16;
	}

	/**
	 * @return il codice dello studio, dal nome della classe ("CalcoloWG53U" -> "WG53U")
	 */
	public String getCodiceStudio() {
		return codiceStudio;
	}

	/**
	 * @return la regione dello studio regionale, "" se lo studio non e' regionale
	 */
	public String getCodiceRegione() {
		return getStringValue(CAMPO_CODICE_REGIONE);
	}

	public CorrispondenzaRisorseStudio getCorrispondenzaRisorseStudio() {
		return mCorrispondenzaRisorseStudio;
	}

	/**
	 * @return TIPO_REDDITO_IMPRESA (quadro F) o TIPO_REDDITO_LAVORO_AUTONOMO (quadro G)
	 */
	public int getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * Ponderazione per i mesi di attivita': MesiAtt/12 quando InizAtt e' tra 1 e 5 (attivita' non
	 * svolta per l'intero anno), altrimenti 1.
	 */
	public double getPonderazioneMesi() throws Exception {
		double INIZ_ATTIVITA = getDoubleValue(CodiceCampo.INIZ_ATTIVITA.getCodice());
		// E.g. InizAtt 2 and MesiAtt 7 give 7/12 ≈ 0.583; InizAtt 0 or 6 gives 1. An absent
		// MesiAtt with InizAtt in range gives 0.
		if (INIZ_ATTIVITA >= 1 && INIZ_ATTIVITA <= 5) {
			return getDoubleValue(CodiceCampo.MESI_ATTIVITA.getCodice()) / 12.0;
		}
		return 1;
	}

	/**
	 * @return i compensi dichiarati (lavoro autonomo) o i ricavi piu' gli aggi (impresa)
	 */
	public double getCompensiRicaviAggiDichiarati() throws Exception {
		// Uses tipoReddito as read in the constructor; any value other than 1 or 2 ends in the
		// throw below.
		if (tipoReddito == TIPO_REDDITO_LAVORO_AUTONOMO) {
			return getCompensi().getCompensi();
		} else if (tipoReddito == TIPO_REDDITO_IMPRESA) {
			return getRicavi().getRicavi() + getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		}
		throw erroreTipoReddito();
	}

	/**
	 * @return l'errore di un tipo di reddito diverso da impresa e lavoro autonomo
	 */
	public Exception erroreTipoReddito() {
		// Returns the exception without throwing it; callers write "throw erroreTipoReddito()".
		return new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
	}

	/**
	 * @return il ricavo (o compenso) dichiarato ai fini della congruita': i compensi (lavoro
	 *         autonomo) o i ricavi piu' gli aggi (impresa)
	 */
	public double getRicavoDichiarato() throws Exception {
		return getCompensiRicaviAggiDichiarati();
	}

	/**
	 * @return l'aliquota IVA media in percentuale (campo AliquotaMedia), 0 se assente
	 */
	public double getAliquotaMedia() throws Exception {
		return getDoubleValue(CAMPO_ALIQUOTA_MEDIA);
	}

	// ---------------------------------------------------------------- risultati

	public double getRicavoMinimo() {
		return ricavoMinimo;
	}

	public void setRicavoMinimo(double ricavoMinimo) {
		this.ricavoMinimo = ricavoMinimo;
	}

	public double getRicavoStimato() {
		return ricavoStimato;
	}

	public void setRicavoStimato(double ricavoStimato) {
		this.ricavoStimato = ricavoStimato;
	}

	public double getMaggiorRicavoTotale() {
		return maggiorRicavoTotale;
	}

	public void setMaggiorRicavoTotale(double maggiorRicavoTotale) {
		this.maggiorRicavoTotale = maggiorRicavoTotale;
	}

	/**
	 * @return true se alla posizione si applica il correttivo di cassa (CorrettivoCassaV2018)
	 */
	public boolean isApplicabileCorrettivoCassa() {
		return CorrettivoCassaV2018.isApplicabileCorrettivoCassa(this);
	}

	/**
	 * Registra un indice di normalita' economica costruito per questo calcolo (lo fa il
	 * costruttore di IndiceNormalitaNE).
	 */
	public void aggiungiIndiceNormalitaNE(IndiceNE indice) {
		// Added in call order, with no check for duplicates.
		mIndiciNormalitaNE.add(indice);
	}

	/**
	 * @return gli indici di normalita' economica costruiti per questo calcolo
	 */
	public IndiceNE[] getIndiciNormalitaNE() {
		// A new array on each call, so changing it leaves the list untouched.
		return mIndiciNormalitaNE.toArray(new IndiceNE[0]);
	}

	/**
	 * @return il parser delle espressioni matematiche
	 */
	public IParserMatematico getParserMatematico() {
		// A new parser on each call; none is shared between callers.
		return new SempliceParserMatematico();
	}

	// ---------------------------------------------------------------- formule contabili

	public abstract IRicavi getRicavi() throws Exception;

	/**
	 * @param tag codice dell'indice che chiede i ricavi; uno studio puo' dare ricavi diversi per un
	 *        indice, altrimenti sono quelli di getRicavi()
	 */
	public IRicavi getRicavi(String tag) throws Exception {
		// Ignores tag; a study overrides this to give different ricavi for one indice.
		return getRicavi();
	}

	public abstract IAggi getAggi() throws Exception;

	public abstract ICosti getCosti() throws Exception;

	public abstract ICvProd getCvProd() throws Exception;

	public abstract IVbs getVbs() throws Exception;

	public abstract IOneriDiversiDiGestione getOneriDiversiDiGestione() throws Exception;

	public abstract IAltriComponentiNegativi getAltriComponentiNegativi() throws Exception;

	public abstract ICostoPerIlGodimentoDiBeniDiTerzi getCostoPerIlGodimentoDiBeniDiTerzi() throws Exception;

	public abstract IRimanenzeEsistenzeProdotti getRimanenzeEsistenzeProdotti() throws Exception;

	public abstract ICanoni getCanoni() throws Exception;

	public abstract IAmmortamenti getAmmortamenti() throws Exception;

	public abstract ISpese getSpese() throws Exception;

	public abstract ICompensi getCompensi() throws Exception;

	public abstract IMargine getMargine() throws Exception;

	/**
	 * @return gli addetti ponderati con i mesi di attivita'
	 */
	public abstract INumeroAddetti getNumeroAddetti() throws Exception;

	/**
	 * @param particolaritaPonderazione INumeroAddetti.PARTICOLARITA_POND_*, null per i mesi
	 * @return gli addetti con la ponderazione richiesta
	 * @throws UnsupportedOperationException se lo studio non prevede quella ponderazione
	 */
	public abstract INumeroAddetti getNumeroAddetti(String particolaritaPonderazione) throws Exception;

	// ---------------------------------------------------------------- funzioni matematiche

	public static double MAX(double... valori) {
		// valori[0] is read first, so a call with no arguments throws
		// ArrayIndexOutOfBoundsException. Math.max passes NaN through.
		double massimo = valori[0];
		for (double valore : valori) {
			massimo = Math.max(massimo, valore);
		}
		return massimo;
	}

	public static double MIN(double a, double b) {
		return Math.min(a, b);
	}

	public static double LOG10(double valore) {
		// Gives -Infinity for 0 and NaN for negative values.
		return Math.log10(valore);
	}

	/**
	 * Potenza come l'operatore ** di SAS: con base negativa ed esponente non intero il risultato
	 * non e' definito (NaN).
	 */
	public static double potenza(double base, double esponente) {
		// E.g. potenza(-8, 1.0/3) is NaN, not -2, while potenza(-8, 3) is -512.
		return Math.pow(base, esponente);
	}
}
