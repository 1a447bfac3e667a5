package zallavo.IDTE.studi2018.resources.codecs.territorialita;

import zallavo.IDTE.studi2018.resources.codecs.LinearResourceCodec;

/**
 * Legge la tabella dei comuni, ad esempio "F205;015;03": codice catastale, codice della provincia
 * e codice della regione nelle colonne indicate.
 */
public class ComuneProvinciaRegioneCodec extends LinearResourceCodec<ComuneProvinciaRegioneResult>
{
	/**
	 * These are protected so that getProvincia overrides in subclasses can read the same columns.
	 */
	protected final int mColonnaCodiceCatastale;
	protected final int mColonnaProvincia;
	private final int mColonnaRegione;

	public ComuneProvinciaRegioneCodec(String separatore, int colonnaCodiceCatastale, int colonnaProvincia, int colonnaRegione)
	{
		super(separatore);
		mColonnaCodiceCatastale = colonnaCodiceCatastale;
		mColonnaProvincia = colonnaProvincia;
		mColonnaRegione = colonnaRegione;
	}

	@Override
	protected ComuneProvinciaRegioneResult nuovoRisultato()
	{
		return new ComuneProvinciaRegioneResult();
	}

	@Override
	protected void aggiungiRiga(ComuneProvinciaRegioneResult risultato, String[] campi)
	{
		// The province goes through getProvincia so a subclass can replace it. A repeated comune
		// keeps its last row in both maps.
		risultato.aggiungi(campi[mColonnaCodiceCatastale], getProvincia(campi), campi[mColonnaRegione]);
	}

	/**
	 * @return il codice della provincia della riga
	 */
	protected String getProvincia(String[] campi)
	{
		return campi[mColonnaProvincia];
	}
}
