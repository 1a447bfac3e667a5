package zallavo.IDTE.studi2018.telematico.parametri.utility;

import zallavo.IDTE.studi2018.telematico.common.Logger;
import zallavo.IDTE.studi2018.telematico.parametri.modelEntity.IConst_risorse;

/**
 * Metodi di utilita' dei Parametri: nomi delle risorse dati e stampa dei messaggi.
 */
public class MetodiUtili {

	/**
	 * Restituisce il nome da passare a Class.getResourceAsStream per una risorsa dati.
	 * Il nome deve essere assoluto: ai nomi senza "/" iniziale (ad esempio i path di
	 * GericoTelemConstants, "zallavo/IDTE/studi2018/risorse/telem/...") viene anteposto "/",
	 * altrimenti la risorsa verrebbe cercata nel package della classe chiamante.
	 *
	 * @param nomeRisorsa nome della risorsa
	 * @return il nome assoluto della risorsa
	 */
	public static String getInputStreamDati(final String nomeRisorsa) {
		if (nomeRisorsa.startsWith("/"))
			return nomeRisorsa;
		return "/" + nomeRisorsa;
	}

	/**
	 * Restituisce il nome di un file della cartella dati_gerico delle risorse telem
	 * (ad esempio "mattonef.txt").
	 *
	 * @param nomeFile nome del file
	 * @return il nome completo del file nella cartella IConst_risorse.PATH_GERICO
	 */
	public static String getPathFileDatiGerico(final String nomeFile) {
		return IConst_risorse.PATH_GERICO + "/" + nomeFile;
	}

	/**
	 * Stampa il messaggio sullo standard output.
	 */
	public static void printLine(final String msg) {
		Logger.printLine(msg);
	}
}
