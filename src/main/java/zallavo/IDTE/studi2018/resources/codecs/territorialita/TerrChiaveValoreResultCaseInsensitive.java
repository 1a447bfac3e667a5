package zallavo.IDTE.studi2018.resources.codecs.territorialita;

import java.util.Locale;

/**
 * Come TerrChiaveValoreResult, ma le chiavi non distinguono maiuscole e minuscole (sono conservate
 * in maiuscolo).
 */
public class TerrChiaveValoreResultCaseInsensitive extends TerrChiaveValoreResult
{
	@Override
	protected String normalizzaChiave(String chiave)
	{
		// Locale.ROOT keeps the uppercasing independent of the default locale.
		return chiave.toUpperCase(Locale.ROOT);
	}
}
