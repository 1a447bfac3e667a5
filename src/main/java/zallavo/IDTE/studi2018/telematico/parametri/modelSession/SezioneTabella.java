package zallavo.IDTE.studi2018.telematico.parametri.modelSession;

/**
 * Sezione di una tabella: le righe che vanno da una riga di intestazione "[X*Nome...]" alla
 * successiva intestazione (esclusa). La lettera prima del primo "*" e' il tipo record a cui la
 * sezione si riferisce, ad esempio "[S*Testa]" e' una sezione del record S.
 */
public class SezioneTabella {

	private String[] righe = null;

	/**
	 * @param righe righe dell'intera tabella
	 * @param start indice della riga di intestazione della sezione
	 * @param end indice della riga successiva all'ultima della sezione
	 */
	public SezioneTabella(final String[] righe, final int start, final int end) {
		this.righe = new String[end - start];
		System.arraycopy(righe, start, this.righe, 0, end - start);
	}

	/**
	 * Restituisce il tipo record della sezione: il testo dell'intestazione tra "[" e il primo
	 * "*" (tutto il nome se l'intestazione non ha "*", ad esempio "pannelli").
	 */
	public String getRecord() {
		String intestazione = righe[0].trim();
		intestazione = intestazione.substring(1, intestazione.length() - 1);
		final int pos = intestazione.indexOf("*");
		if (pos != -1)
			return intestazione.substring(0, pos);
		return intestazione;
	}

	/**
	 * Restituisce le righe della sezione, intestazione compresa.
	 */
	public String[] getRighe() {
		return righe;
	}
}
