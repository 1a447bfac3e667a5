package zallavo.IDTE.studi2018.libreria.gerico;

/**
 * Costanti generali della libreria, condivise dalle classi che la implementano.
 */
public interface GericoConstants
{
	/** Separatore di riga della piattaforma, usato nella scrittura dei file di testo. */
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
