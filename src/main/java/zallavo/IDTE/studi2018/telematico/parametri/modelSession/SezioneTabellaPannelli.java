package zallavo.IDTE.studi2018.telematico.parametri.modelSession;

/**
 * Sezione "[pannelli]" di una tabella: dall'intestazione alla fine del file. Ogni riga descrive
 * un pannello del modello.
 */
public class SezioneTabellaPannelli extends SezioneTabella {

	/**
	 * @param righe righe dell'intera tabella
	 * @param start indice della riga "[pannelli]"
	 * @param end indice della riga successiva all'ultima della sezione
	 */
	public SezioneTabellaPannelli(final String[] righe, final int start, final int end) {
		super(righe, start, end);
	}
}
