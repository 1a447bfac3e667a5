package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Ricavi;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Hashtable;
import java.util.Map;

/**
 * Indice di coerenza di uno studio: base di KC011..KC091, IncCosComp, IncCosLoc e IncSpeCom.
 * 
 * Il costruttore prende le soglie minima e massima dell'indice dal ventilatore (individuate con il
 * codice dell'indice), cosi' sono note prima che giri una formula. Le formule scrivono il valore in
 * valoreCalcolato; le formule dei costruttori deprecati terminano con StimaIndiceCoerenzaSvc, che
 * imposta l'esito confrontando il valore con le soglie.
 */
public abstract class Indice {

	/**
	 * Esito dell'analisi dell'indice: NON_STIMATO finche' StimaIndiceCoerenzaSvc (o un attributo)
	 * non lo imposta.
	 */
	public enum Esito {
		NON_STIMATO, COERENTE, NON_COERENTE, NON_CALCOLABILE
	}

	protected Calcolo calcolo;

	protected String descrizione;

	/**
	 * Stays 0 until a formula writes it, so analysing an index before its formula tests the value
	 * 0.
	 */
	protected double valoreCalcolato;

	protected VentilatoreIndicatori ventilatoreIndicatori;

	/**
	 * Ventilatore dei costruttori deprecati.
	 */
	protected Ventilatore ventilatoreCoerenza;

	protected Map<String, String> mappaMetaDati;

	/**
	 * Soglie dell'indice: una formula puo' forzarle (KC064 le azzera se l'indice non e' applicabile).
	 */
	protected double min;

	protected double max;

	/**
	 * Every new index starts as NON_STIMATO and changes only through setEsito.
	 */
	private Esito esito = Esito.NON_STIMATO;

	public Indice(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		// The other constructor runs first and reads the thresholds, so ventilatoreIndicatori is
		// still null while getCodiceIndice and getDescrizioneDefault run.
		this(calcolo, descrizione, (Ventilatore) ventilatore, mappaMetaDati);
		this.ventilatoreIndicatori = ventilatore;
	}

	/**
	 * Costruttore dei costruttori deprecati: il ventilatore resta in ventilatoreCoerenza.
	 */
	public Indice(Calcolo calcolo, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		this.calcolo = calcolo;
		// Senza descrizione vale quella di default dell'indice.
		if (descrizione == null || descrizione.length() == 0) {
			// Called from the constructor before subclass fields are initialised, so it must not
			// depend on them.
			this.descrizione = getDescrizioneDefault();
		} else {
			this.descrizione = descrizione;
		}
		this.ventilatoreCoerenza = ventilatore;
		this.mappaMetaDati = mappaMetaDati;
		// Soglie dell'indice; IllegalArgumentException se i ventili non le contengono.
		SogliaMinimaMassima soglie = ventilatore.individuaSoglieDaIdTecnica(getCodiceIndice());
		this.min = soglie.getMinimo();
		this.max = soglie.getMassimo();
	}

	public abstract String getCodiceIndice();

	abstract String getDescrizioneDefault();

	/**
	 * Formula di calcolo 2016: la implementano gli indici che la prevedono.
	 */
	public void formulaCA2016_01() throws Exception {
		// An index without this formula fails here instead of silently keeping valoreCalcolato at
		// 0.
		throw new UnsupportedOperationException("Formula formulaCA2016_01 non prevista per l'indice " + getCodiceIndice());
	}

	/**
	 * Applicazione dell'attributo ATTR_COER_MIN_AMM: la implementano gli indici che lo prevedono.
	 */
	public void formulaCOATTR_COER_MIN_AMM() throws Exception {
		throw new UnsupportedOperationException("Attributo ATTR_COER_MIN_AMM non previsto per l'indice " + getCodiceIndice());
	}

	protected String getValoreDaMappaMetaDati(String chiave) {
		// Returns null when the key is absent.
		return mappaMetaDati.get(chiave);
	}

	protected double getDoubleValue(String codiceCampo) throws Exception {
		return calcolo.getDoubleValue(codiceCampo);
	}

	/**
	 * Ricavi (quadro F) dei campi passati.
	 */
	protected double getRicavi(Hashtable hashCampi) throws Exception {
		// A new Ricavi is built from the given fields on every call.
		return new Ricavi(hashCampi).getRicavi();
	}

	public double getValoreCalcolato() {
		return valoreCalcolato;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public Map<String, String> getMappaMetaDati() {
		return mappaMetaDati;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public Esito getEsito() {
		return esito;
	}

	public void setEsito(Esito esito) {
		this.esito = esito;
	}

}
