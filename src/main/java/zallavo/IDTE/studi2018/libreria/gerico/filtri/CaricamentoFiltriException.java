package zallavo.IDTE.studi2018.libreria.gerico.filtri;

/**
 * Errore nell'istanziare per nome una classe filtro (classe non trovata, costruttore mancante o fallito); la causa e'
 * l'eccezione della riflessione.
 */
public class CaricamentoFiltriException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param causa l'eccezione che ha impedito di creare il filtro
	 */
	public CaricamentoFiltriException(Throwable causa)
	{
		// The cause is kept, so getCause() returns the reflection exception that stopped the
		// filter from being created.
		super(causa);
	}
}
