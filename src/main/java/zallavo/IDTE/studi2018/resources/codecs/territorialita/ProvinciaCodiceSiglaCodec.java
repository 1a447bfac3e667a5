package zallavo.IDTE.studi2018.resources.codecs.territorialita;

import zallavo.IDTE.studi2018.resources.codecs.LinearChiaveValoreCodec;

/**
 * Legge la tabella delle provincie, ad esempio "015;MI;Milano": codice e sigla della provincia
 * nelle colonne indicate (le altre colonne non sono lette).
 */
public class ProvinciaCodiceSiglaCodec extends LinearChiaveValoreCodec<ProvinciaCodiceSiglaResult>
{
	public ProvinciaCodiceSiglaCodec(String separatore, int colonnaCodice, int colonnaSigla)
	{
		super(separatore, colonnaCodice, colonnaSigla);
	}

	@Override
	protected ProvinciaCodiceSiglaResult nuovoRisultato()
	{
		return new ProvinciaCodiceSiglaResult();
	}

	@Override
	protected void aggiungi(ProvinciaCodiceSiglaResult risultato, String chiave, String valore)
	{
		// chiave comes from the code column and valore from the sigla column. A repeated code
		// keeps its last sigla.
		risultato.aggiungi(chiave, valore);
	}
}
