package zallavo.IDTE.studi2018.libreria.gerico;

import zallavo.IDTE.studi2018.telematico.common.GericoTelemConstants;

/**
 * Funzioni di utilita' sui dati della dichiarazione.
 */
public class UtilityGerico
{
	/**
	 * Restituisce la tipologia di reddito del modello di dichiarazione.
	 * I modelli che portano i quadri RF e RG (2, 3, 5, 6, 7, 9, 10, gli stessi letti da
	 * CalcoloFormuleSincronizzatore) danno reddito di impresa; gli altri danno lavoro autonomo.
	 *
	 * @param  modelloDichiarazione codice del modello di dichiarazione
	 * @return 1 impresa, 2 lavoro autonomo (come GericoTelemConstants.TIPO_REDDITO_*)
	 */
	public static int modelloDichiarazioneToTipologiaReddito(int modelloDichiarazione)
	{
		// Only models 2, 3, 5, 6, 7, 9 and 10 give impresa; any other value, including 0, negative
		// or unknown codes, gives lavoro autonomo without error.
		switch (modelloDichiarazione)
		{
			case 2:
			case 3:
			case 5:
			case 6:
			case 7:
			case 9:
			case 10:
				return GericoTelemConstants.TIPO_REDDITO_IMPRESA;
			default:
				return GericoTelemConstants.TIPO_REDDITO_LAVAUTONOMO;
		}
	}
}
