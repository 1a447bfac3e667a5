package zallavo.IDTE.studi2018.libreria.gerico;

import zallavo.IDTE.studi2018.libreria.io.SystemPath;
import zallavo.IDTE.studi2018.telematico.modelEntity.LeggiRisorse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Tabella dei codici studio, letta una volta dalla risorsa SystemPath.FILE_CODICI_STUDIO (dati/codicistudio.txt)
 * con LeggiRisorse.leggiCodiciStudio.
 * <p>
 * Formato: una riga per codice attivita', <code>codiceAttivita*codiceStudio*contabilita</code>, dove
 * contabilita vale <code>F</code> (quadro F, impresa), <code>G</code> (quadro G, lavoro autonomo) o
 * <code>FG</code> (entrambi i quadri).
 */
public class CodiciStudio
{
	/** Codice attivita' -> codice studio. */
	private static final Map<String, String> STUDIO_PER_ATTIVITA = new HashMap<String, String>();

	/** Codice studio -> contabilita (F, G, FG). */
	private static final Map<String, String> CONTABILITA_PER_STUDIO = new HashMap<String, String>();

	/**
	 * Runs on first use of the class. An IllegalStateException from a static initializer reaches
	 * callers as ExceptionInInitializerError, and later uses of the class fail with
	 * NoClassDefFoundError.
	 */
	static
	{
		try
		{
			for (String[] campi : new LeggiRisorse().leggiCodiciStudio())
			{
				// Each row needs at least three fields. When a code is repeated, the last row read
				// wins, in both maps.
				STUDIO_PER_ATTIVITA.put(campi[0], campi[1]);
				CONTABILITA_PER_STUDIO.put(campi[1], campi[2]);
			}
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Impossibile leggere " + SystemPath.FILE_CODICI_STUDIO, e);
		}
	}

	/**
	 * @param  codiceAttivita codice di attivita' (6 caratteri, eventualmente con X iniziale)
	 * @return il codice studio dell'attivita', null se l'attivita' non e' in tabella
	 */
	public static String getCodiceStudio(String codiceAttivita)
	{
		return STUDIO_PER_ATTIVITA.get(codiceAttivita);
	}

	/**
	 * Interrogazioni sulla contabilita' degli studi.
	 */
	public static class CodiciStudioService
	{
		/**
		 * @param  codiceStudio codice studio
		 * @return true se lo studio prevede sia il quadro F sia il quadro G
		 */
		public static boolean hasDoppioQuadroContabile(String codiceStudio)
		{
			// A study code that is not in the table gives false here and in isLavoroAutonomo.
			return "FG".equals(CONTABILITA_PER_STUDIO.get(codiceStudio));
		}

		/**
		 * @param  codiceStudio codice studio
		 * @return true se lo studio prevede solo il quadro G (lavoro autonomo)
		 */
		public static boolean isLavoroAutonomo(String codiceStudio)
		{
			return "G".equals(CONTABILITA_PER_STUDIO.get(codiceStudio));
		}
	}
}
