package zallavo.IDTE.studi2018.libreria.gerico;

/**
 * Tipologia di reddito di una posizione: reddito di impresa o di lavoro autonomo.
 * I codici numerici sono quelli di GericoTelemConstants.TIPO_REDDITO_* (1 impresa, 2 lavoro autonomo).
 */
public enum TipoReddito
{
	IMPRESA(1),
	AUTONOMO(2);

	/** Codice numerico della tipologia di reddito. */
	private final int codice;

	private TipoReddito(int pCodice)
	{
		this.codice = pCodice;
	}

	/**
	 * Restituisce la tipologia di reddito corrispondente al codice numerico.
	 *
	 * @param  tipoReddito 1 impresa, 2 lavoro autonomo
	 * @return la tipologia di reddito
	 * @throws IllegalArgumentException se il codice non corrisponde a nessuna tipologia
	 */
	public static TipoReddito impostaTipologia(int tipoReddito)
	{
		// The codes must stay distinct, because the first match wins. Any other code, 0 included,
		// throws.
		for (TipoReddito tipologia : values())
		{
			if (tipologia.codice == tipoReddito)
			{
				return tipologia;
			}
		}
		throw new IllegalArgumentException("Tipologia reddito non valida: " + tipoReddito);
	}
}
