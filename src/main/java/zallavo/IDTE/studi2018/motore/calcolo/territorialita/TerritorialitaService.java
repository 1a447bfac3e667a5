package zallavo.IDTE.studi2018.motore.calcolo.territorialita;

import zallavo.IDTE.studi2018.libreria.io.SystemPath;
import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;

/**
 * @brief Path delle risorse di territorialita'.
 * I file comuni stanno in DIR_DATI + "territorialita/"; quelli di uno studio (e di una regione)
 * dove CorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica li pone.
 */
public class TerritorialitaService
{
	/**
	 * Mapped resource names are appended to this prefix, so getNomeRisorsa must return a name
	 * relative to the territorialita' directory.
	 */
	public static final String DIR_TERRITORIALITA = SystemPath.PATH_TERRITORIALITA;

	public String getPath(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio, String nomeSimbolico)
	{
		return DIR_TERRITORIALITA + corrispondenzaRisorseStudio.getNomeRisorsa(nomeSimbolico);
	}

	public String getPath(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio, String nomeSimbolico, boolean isFileSpecificoStudio, String codiceStudio, String codiceRegione)
	{
		// For files common to all studies, codiceStudio and codiceRegione are not read.
		if (!isFileSpecificoStudio)
		{
			return getPath(corrispondenzaRisorseStudio, nomeSimbolico);
		}
		return corrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica(codiceStudio, codiceRegione, nomeSimbolico);
	}
}
