package zallavo.IDTE.studi2018.libreria.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @brief Metodi di utilita' della libreria.
 */
public class MetodiUtili
{
	/**
	 * @param data data da scrivere
	 * @return la data nella forma "dd/MM/yyyy HH:mm:ss"
	 */
	public static String dataAStringa(Date data)
	{
		// A new formatter on every call, since SimpleDateFormat is not thread-safe. It uses the
		// default time zone.
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(data);
	}
}
