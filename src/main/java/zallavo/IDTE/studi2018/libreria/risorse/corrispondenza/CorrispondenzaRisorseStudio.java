package zallavo.IDTE.studi2018.libreria.risorse.corrispondenza;

import java.util.HashMap;
import java.util.Map;

import zallavo.IDTE.studi2018.libreria.io.SystemPath;

/**
 * @brief Corrispondenza, per uno studio, tra i nomi simbolici delle risorse e i nomi dei file.
 * "VENTILI" e' il file dei ventili (SystemPath.FILE_VENTILI), "VENTILI2" il secondo file dei
 * ventili delle imprese; ogni altro nome simbolico (ad esempio "sgprovtr.txt") e' gia' il nome
 * del file. I file di uno studio stanno in DIR_DATI + studio + "/", quelli di una regione in
 * DIR_DATI + studio + "/" + regione + "_" + studio + "/".
 */
public class CorrispondenzaRisorseStudio
{
	public static final String DIR_DATI = SystemPath.GERICO_DATI;

	/**
	 * Only these two names are remapped. The static block fills the map once, and afterwards it is
	 * only read.
	 */
	private static final Map<String, String> NOMI_RISORSE = new HashMap<String, String>();
	static
	{
		NOMI_RISORSE.put("VENTILI", SystemPath.FILE_VENTILI);
		NOMI_RISORSE.put("VENTILI2", "ven2" + SystemPath.FILE_EXT);
	}

	/**
	 * @param nomeSimbolico nome simbolico della risorsa
	 * @return il nome del file della risorsa
	 */
	public String getNomeRisorsa(String nomeSimbolico)
	{
		String nome = NOMI_RISORSE.get(nomeSimbolico);
		// An unknown name passes through as the file name, so a misspelt symbolic name becomes a
		// missing file, not an error here.
		return nome != null ? nome : nomeSimbolico;
	}

	/**
	 * @param studio codice dello studio (minuscolo)
	 * @param codiceRegione codice della regione, "" se la risorsa non e' regionale
	 * @param nomeSimbolico nome simbolico della risorsa
	 * @return il path completo della risorsa dello studio
	 */
	public String getNomeCompletoRisorsaSpecifica(String studio, String codiceRegione, String nomeSimbolico)
	{
		// The code is lowercased for the folder and the region suffix alike. E.g. "WG53U", region
		// "08", "VENTILI" gives DIR_DATI + "wg53u/08_wg53u/" + FILE_VENTILI. A null studio throws
		// NullPointerException.
		String st = studio.toLowerCase();
		StringBuilder sb = new StringBuilder(DIR_DATI).append(st).append("/");
		// null and "" both mean a non-regional resource.
		if (codiceRegione != null && !codiceRegione.equals(""))
		{
			sb.append(codiceRegione).append("_").append(st).append("/");
		}
		return sb.append(getNomeRisorsa(nomeSimbolico)).toString();
	}
}
