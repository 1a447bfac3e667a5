package zallavo.IDTE.studi2018.libreria.gerico.utility.studix;

import zallavo.IDTE.studi2018.libreria.gerico.TipoReddito;

import java.util.ArrayList;
import java.util.List;

/**
 * Definisce i codici studio isX e i relativi codici di attivita'.
 *
 */
public class IsX
{
	// ==========================================================
	// TABELLA CODICI STUDIO IS X PER TRADUZIONE

	/**
	 * Definisce un codice studio isX come tupla di dati comprendente:
	 * <ul>
	 * <li>il codice di attivita' senza X;</li>
	 * <li>il codice di attivita' con X;</li>
	 * <li>il codice studio di settore legato al reddito di impresa;</li>
	 * <li>il codice studio di settore legato al reddito di lavoro autonomo.</li>
	 * </ul>
	 * In particolare, per una stessa tipologia di reddito sia il codice di
	 * attivita' con X sia il codice di attivita' senza X hanno lo
	 * stesso codice studio.
	 *
	 */
	private static class CodiceStudioX
	{
		/** Codice di attivita' senza X. */
		String codiceAttivitaSenzaX;

		/** Codice di attivita' con X. */
		String codiceAttivitaConX;

		/** Codice studio relativo al reddito di impresa. */
		String codiceStudioTipoRedditoImpresa;

		/** Codice studio relativo al reddito di lavoro autonomo. */
		String codiceStudioTipoRedditoAutonomo;

		/**
		 * Costruttore.
		 */
		public CodiceStudioX(String pCodiceAttivitaSenzaX, String pCodiceAttivitaConX,
				String pCodiceStudioTipoRedditoImpresa, String pCodiceStudioTipoRedditoAutonomo)
		{
			this.codiceAttivitaSenzaX = pCodiceAttivitaSenzaX;
			this.codiceAttivitaConX = pCodiceAttivitaConX;
			this.codiceStudioTipoRedditoImpresa = pCodiceStudioTipoRedditoImpresa;
			this.codiceStudioTipoRedditoAutonomo = pCodiceStudioTipoRedditoAutonomo;
		}
	}

	/**
	 * Lista di codici studio isX considerati.
	 */
	private static final List<CodiceStudioX> LISTA_CODICI_ATTIVITA_DA_X = new ArrayList<CodiceStudioX>();

	/**
	 * The list is filled once when the class loads and never changes afterwards, so lookups need
	 * no locking.
	 */
	static
	{
		// Each entry pairs a code without X with its X form, which swaps the leading digit for X
		// ("582100" becomes "X82100"); entries sharing an activity family share the same study
		// codes.
		LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("582100", "X82100", "YG66U", "WK27U"));
		LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("582900", "X82900", "YG66U", "WK27U"));
		LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("620100", "X20100", "YG66U", "WK27U"));
		LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("620200", "X20200", "YG66U", "WK27U"));
		LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("620300", "X20300", "YG66U", "WK27U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("620909", "X20909", "YG66U", "WK27U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("631111", "X31111", "YG66U", "WK27U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("631119", "X31119", "YG66U", "WK27U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("631130", "X31130", "YG66U", "WK27U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("692013", "X92013", "WG92U", "YK06U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("741021", "X41021", "YG66U", "WK27U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("862203", "X62203", "VG57U", "WK10U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("862206", "X62206", "VG57U", "WK10U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("862209", "X62209", "VG57U", "WK10U"));
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("869011", "X69011", "VG57U", "WK10U"));
        // Unlike the other 869 entries, this one maps the autonomous income type to WK56U rather
        // than WK10U, so entries cannot be grouped by prefix.
        LISTA_CODICI_ATTIVITA_DA_X.add(new CodiceStudioX("869012", "X69012", "VG57U", "WK56U"));
    }

	/**
	 * Verifica se il codice attivita' (senza X) e' presente nella lista
	 * dei codici attivita' che possono dare luogo a uno studio isX.
	 *
	 * @param  codiceAttivitaSenzaX codice di attivita' senza X.
	 * @return true se il codice e' presente nella lista; false altrimenti.
	 */
	public static boolean isPotenzialmenteCodiceAttivitaDaStudioX(String codiceAttivitaSenzaX)
	{
		for (CodiceStudioX codiceStudioX : LISTA_CODICI_ATTIVITA_DA_X)
		{
			// Calling equalsIgnoreCase on the table value tolerates a null argument and just
			// returns false.
			if (codiceStudioX.codiceAttivitaSenzaX.equalsIgnoreCase(codiceAttivitaSenzaX))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Traduce un codice attivita' con X nel corrispondente codice senza X;
	 * se il codice non e' presente nella lista lo restituisce invariato.
	 *
	 * @param  codiceAttivita codice di attivita' da tradurre.
	 * @return codice di attivita' tradotto.
	 */
	public static String traduciCodiceAttivita(String codiceAttivita)
	{
		// An unknown code, including one already without X, is passed through unchanged, so
		// calling the method twice gives the same result.
		String codiceAttivitaTradotto = codiceAttivita;
		for (CodiceStudioX codiceStudioX : LISTA_CODICI_ATTIVITA_DA_X)
		{
			// Verifica presenza con X
			if (codiceStudioX.codiceAttivitaConX.equalsIgnoreCase(codiceAttivita))
			{
				return codiceStudioX.codiceAttivitaSenzaX;
			}
		}
		return codiceAttivitaTradotto;
	}

	// ==========================================================
	// FUNZIONI DI SERVIZIO

	/**
	 * Verifica se il codice dello studio e' un codice isX.
	 *
	 * @param  codiceStudio codice studio
	 * @param  codiceAttivitaSenzaX codice di attivita' senza X
	 * @return true se il codice studio e' X; false altrimenti
	 */
	// Attenzione in quanto l'isX si applica solo sugli autonomi.
	public static boolean isX(String codiceStudio, String codiceAttivitaSenzaX)
	{
		for (CodiceStudioX codiceStudioX : LISTA_CODICI_ATTIVITA_DA_X)
		{
			// Only the autonomous income column is matched, so an enterprise study code such as
			// YG66U always yields false; a null codiceStudio throws NullPointerException.
			if (codiceStudio.equalsIgnoreCase(codiceStudioX.codiceStudioTipoRedditoAutonomo)
					&& codiceStudioX.codiceAttivitaSenzaX.equalsIgnoreCase(codiceAttivitaSenzaX))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Restituisce il codice studio isX associato al codice attivita' e alla tipologia di reddito.
	 *
	 * @param  codiceAttivitaSenzaX codice di attivita' senza X
	 * @param  tipologiaReddito tipologia di reddito
	 * @return codice studio
	 * @throws IllegalArgumentException se il codice attivita' non e' isX o la tipologia non e' valida
	 */
	public static String getCodiceStudio(String codiceAttivitaSenzaX, TipoReddito tipologiaReddito)
	{
		for (CodiceStudioX codiceStudioX : LISTA_CODICI_ATTIVITA_DA_X)
		{
			// The first matching row wins; since every code without X appears once, the order of
			// the table does not change the result.
			if (codiceAttivitaSenzaX.equalsIgnoreCase(codiceStudioX.codiceAttivitaSenzaX))
			{
				// A null tipologiaReddito makes the switch throw NullPointerException, not
				// IllegalArgumentException.
				switch (tipologiaReddito)
				{
					case IMPRESA:
					{
						return codiceStudioX.codiceStudioTipoRedditoImpresa;
					}
					case AUTONOMO:
					{
						return codiceStudioX.codiceStudioTipoRedditoAutonomo;
					}
					default:
					{
						throw new IllegalArgumentException("IsX, tipologia reddito non valida");
					}
				}
			}
		}
		// Reached for any code not in the table, so callers should check
		// isPotenzialmenteCodiceAttivitaDaStudioX first if they want to avoid the exception.
		throw new IllegalArgumentException("Il codice attivita non e' relativo a studi di tipo \"isX\"");
	}
}
