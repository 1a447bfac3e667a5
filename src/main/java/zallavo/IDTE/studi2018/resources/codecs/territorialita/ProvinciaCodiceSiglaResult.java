package zallavo.IDTE.studi2018.resources.codecs.territorialita;

import java.util.HashMap;
import java.util.Map;

/**
 * Tabella codice della provincia -> provincia (con la sua sigla); per un codice assente la sigla e'
 * null.
 */
public class ProvinciaCodiceSiglaResult
{
	/**
	 * Una provincia della tabella.
	 */
	public static class Provincia
	{
		private final String mSiglaProvincia;

		public Provincia(String siglaProvincia)
		{
			mSiglaProvincia = siglaProvincia;
		}

		public String getSiglaProvincia()
		{
			return mSiglaProvincia;
		}
	}

	private final Map<String, Provincia> mMappaProvincie = new HashMap<String, Provincia>();

	void aggiungi(String codiceProvincia, String siglaProvincia)
	{
		mMappaProvincie.put(codiceProvincia, new Provincia(siglaProvincia));
	}

	public String getSiglaProvincia(String codiceProvincia)
	{
		Provincia provincia = mMappaProvincie.get(codiceProvincia);
		// An unknown code gives null here instead of an exception, unlike TerrChiaveValoreResult.
		return provincia != null ? provincia.getSiglaProvincia() : null;
	}

	public Map<String, Provincia> getMappaProvincie()
	{
		// This returns the internal map itself, so writes by callers change later
		// getSiglaProvincia results.
		return mMappaProvincie;
	}
}
