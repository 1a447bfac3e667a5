package zallavo.IDTE.studi2018.resources.codecs;

/**
 * Decodifica di una risorsa: riceve l'input con setInput, ne ricava il risultato con decode e lo
 * rilascia (chiudendolo) con releaseInput.
 */
public interface ResourceCodec<R, I>
{
	/**
	 * Implementations keep the input between setInput and releaseInput, so one instance serves one
	 * read at a time.
	 */
	public void setInput(I input);

	/**
	 * Declares Exception, so callers must handle any read or parse failure.
	 */
	public R decode() throws Exception;

	public void releaseInput() throws Exception;
}
