package zallavo.IDTE.studi2018.motore.calcolo.normalita;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Indice di normalita' economica di rendimento: valore = (ricavi, compensi e aggi dichiarati +
 * maggiori ricavi degli indici gia' applicati) / denominatore, dove il denominatore (giornate, ore,
 * ...) e' l'espressione sui campi della posizione nel metadato METADATA_DENOMINATORE (es.
 * "D04501*D04601"), calcolata con il parser del Calcolo.
 * 
 * Sotto la soglia di riferimento (impostata dalle sottoclassi dopo il costruttore, di solito il
 * massimo della soglia del ventile dell'indice) il maggior ricavo e'
 * coeffMR * (sogliaRiferimento - valore) * denominatore, cioe' i ricavi che mancano per
 * raggiungere la soglia; altrimenti, o senza denominatore, e' 0. Si calcola alla prima lettura,
 * a meno che non sia stato impostato (correttivo di cassa).
 * 
 * Ogni indice costruito si registra nel Calcolo (Calcolo.getIndiciNormalitaNE()).
 */
public abstract class IndiceNormalitaNE implements IndiceNE {

	public static final String METADATA_DENOMINATORE = "metadata.normalita.denominatore";

	// Nomi dei simboli dell'espressione, esclusi i nomi di funzione (seguiti da "(").
	private static final Pattern SIMBOLO = Pattern.compile("\\b[A-Za-z_][A-Za-z0-9_]*+(?!\\s*\\()");

	protected Calcolo calcolo;

	protected String descrizione;

	protected double coeffMR;

	protected double massimoSogliaVentile;

	protected double sogliaRiferimento;

	protected double denominatore;

	protected double valoreCalcolato;

	private Double maggiorRicavo;

	public IndiceNormalitaNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
			double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
		this.calcolo = calcolo;
		if (descrizione == null || descrizione.length() == 0) {
			// getDescrizioneDefault runs inside the superclass constructor, before subclass fields
			// are initialised.
			this.descrizione = getDescrizioneDefault();
		} else {
			this.descrizione = descrizione;
		}
		this.coeffMR = coeffMR;
		// getIdIndice is also called from the constructor, so subclasses must answer it without
		// relying on their own fields.
		this.massimoSogliaVentile = ventilatoreIndicatori.individuaSoglieDaIdTecnica(getIdIndice()).getMassimo();

		this.denominatore = calcolaEspressione(mappaMetaDati.get(METADATA_DENOMINATORE));
		// Example: 80000 declared plus 20000 earlier maggiori ricavi over a denominator of 250
		// gives 400. A zero denominator yields an infinite or NaN value.
		this.valoreCalcolato = (calcolo.getCompensiRicaviAggiDichiarati() + sommaParzialeMaggiorRicavi) / denominatore;
		// Registration happens before the subclass sets sogliaRiferimento, which is still 0 at
		// this point.
		calcolo.aggiungiIndiceNormalitaNE(this);
	}

	abstract String getDescrizioneDefault();

	private double calcolaEspressione(String espressione) throws Exception {
		Map<String, Object> simboli = new LinkedHashMap<String, Object>();
		Matcher matcher = SIMBOLO.matcher(espressione);
		while (matcher.find()) {
			// Each symbol is read from the position; a repeated name overwrites the same entry.
			simboli.put(matcher.group(), calcolo.getDoubleValue(matcher.group()));
		}
		return calcolo.getParserMatematico().calcola(simboli, espressione).doubleValue();
	}

	public double getMaggiorRicavo() {
		// The value is cached on the first read, so sogliaRiferimento must be set before anyone
		// calls this.
		if (maggiorRicavo == null) {
			double valore = 0;
			if (denominatore > 0 && valoreCalcolato < sogliaRiferimento) {
				// Example: coeffMR 1, threshold 50, value 40, denominator 200: 1 * 10 * 200 =
				// 2000.
				valore = coeffMR * (sogliaRiferimento - valoreCalcolato) * denominatore;
			}
			maggiorRicavo = valore;
		}
		return maggiorRicavo;
	}

	/**
	 * Once set, this value replaces the computed one and is never recomputed.
	 */
	public void setMaggiorRicavo(double maggiorRicavo) {
		this.maggiorRicavo = maggiorRicavo;
	}

	public double getValoreCalcolato() {
		return valoreCalcolato;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public double getSogliaRiferimento() {
		return sogliaRiferimento;
	}

}
