package zallavo.IDTE.studi2018.libreria.gerico;

/**
 * Codici dei campi della posizione letti per nome simbolico dal motore di calcolo.
 */
public enum CodiceCampo
{
	/** Situazione di inizio/cessazione dell'attivita' nel periodo d'imposta (1..5 = attivita' non svolta per l'intero anno). */
	INIZ_ATTIVITA("InizAtt"),
	/** Numero dei mesi di attivita' nel periodo d'imposta. */
	MESI_ATTIVITA("MesiAtt");

	/** Codice del campo nella posizione. */
	private final String codice;

	/**
	 * The string is the key looked up in the position, so it must match exactly, case included.
	 * The constant name does not matter.
	 */
	private CodiceCampo(String pCodice)
	{
		this.codice = pCodice;
	}

	/**
	 * @return il codice del campo nella posizione
	 */
	public String getCodice()
	{
		return codice;
	}
}
