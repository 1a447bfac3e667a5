package zallavo.IDTE.studi2018.telematico.parametri.anomalie;

/**
 * Segnala un valore che non supera il controllo formale di un campo dei Parametri
 * (vedi i modelli del package campi). E' un ControlloFormaleException dei campi della
 * dichiarazione, ristretto ai campi dei Parametri.
 */
public class ControlloFormaleException extends zallavo.IDTE.studi2018.beansModel.ControlloFormaleException {

	private static final long serialVersionUID = 1L;

	/**
	 * As a subclass, it is caught by any catch of the dichiarazione ControlloFormaleException too.
	 */
	public ControlloFormaleException(final String messaggio) {
		super(messaggio);
	}
}
