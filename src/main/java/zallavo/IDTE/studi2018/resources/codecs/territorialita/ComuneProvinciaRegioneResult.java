package zallavo.IDTE.studi2018.resources.codecs.territorialita;

import java.util.HashMap;
import java.util.Map;

/**
 * Tabella codice catastale del comune -> codice della provincia e della regione; per un comune
 * assente i codici sono null.
 */
public class ComuneProvinciaRegioneResult
{
	private final Map<String, String> mMappaProvincie = new HashMap<String, String>();
	private final Map<String, String> mMappaRegioni = new HashMap<String, String>();

	/**
	 * This is package-private, so only the codecs here fill the table. Both maps get the same key
	 * together, so they always cover the same comuni.
	 */
	void aggiungi(String codiceCatastaleComune, String codiceProvincia, String codiceRegione)
	{
		mMappaProvincie.put(codiceCatastaleComune, codiceProvincia);
		mMappaRegioni.put(codiceCatastaleComune, codiceRegione);
	}

	public String getCodiceProvincia(String codiceCatastaleComune)
	{
		return mMappaProvincie.get(codiceCatastaleComune);
	}

	public String getCodiceRegione(String codiceCatastaleComune)
	{
		return mMappaRegioni.get(codiceCatastaleComune);
	}
}
