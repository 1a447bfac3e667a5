package zallavo.IDTE.studi2018.resources.codecs;

/**
 * Base dei codec riga per riga che di ogni riga leggono due colonne, la chiave e il valore, e le
 * passano ad aggiungi.
 */
public abstract class LinearChiaveValoreCodec<R> extends LinearResourceCodec<R>
{
	private final int mColonnaChiave;
	private final int mColonnaValore;

	protected LinearChiaveValoreCodec(String separatore, int colonnaChiave, int colonnaValore)
	{
		super(separatore);
		mColonnaChiave = colonnaChiave;
		mColonnaValore = colonnaValore;
	}

	@Override
	protected void aggiungiRiga(R risultato, String[] campi)
	{
		// A row with fewer columns than the larger index throws ArrayIndexOutOfBoundsException.
		// "K*" still has two columns, the value being empty.
		aggiungi(risultato, campi[mColonnaChiave], campi[mColonnaValore]);
	}

	/**
	 * Aggiunge al risultato la chiave e il valore di una riga.
	 */
	protected abstract void aggiungi(R risultato, String chiave, String valore);
}
