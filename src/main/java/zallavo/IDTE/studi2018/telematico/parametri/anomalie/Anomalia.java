package zallavo.IDTE.studi2018.telematico.parametri.anomalie;

import zallavo.IDTE.studi2018.telematico.parametri.modelSession.ChiaveStudio;

/**
 * Anomalia rilevata sui record Parametri: la posizione a cui si riferisce, il tipo record, la
 * gravita' ("scarto_confermabile" o "anomalia"), il codice di errore (ad esempio "013", "961";
 * vedi GericoTelemConstants) e il messaggio con i campi coinvolti, vuoto se il codice basta.
 */
public class Anomalia {

	/**
	 * All fields are final and have no setters, so an Anomalia never changes after construction.
	 */
	private final ChiaveStudio chiave;
	private final String tipoRecord;
	private final String gravita;
	private final String codice;
	private final String messaggio;

	public Anomalia(final ChiaveStudio chiave, final String tipoRecord, final String gravita,
			final String codice) {
		// "" rather than null keeps getMessaggio non-null for this constructor.
		this(chiave, tipoRecord, gravita, codice, "");
	}

	/**
	 * @param messaggio i campi coinvolti, ad esempio "RG13 col.1*1200*P00101*1300" o la
	 *                  descrizione del campo errato
	 */
	public Anomalia(final ChiaveStudio chiave, final String tipoRecord, final String gravita,
			final String codice, final String messaggio) {
		this.chiave = chiave;
		this.tipoRecord = tipoRecord;
		this.gravita = gravita;
		this.codice = codice;
		this.messaggio = messaggio;
	}

	public ChiaveStudio getChiave() {
		return chiave;
	}

	public String getTipoRecord() {
		return tipoRecord;
	}

	public String getGravita() {
		return gravita;
	}

	public String getCodice() {
		return codice;
	}

	public String getMessaggio() {
		return messaggio;
	}
}
