package zallavo.IDTE.studi2018.beansModel;

/**
 * Segnala un valore che non supera il controllo formale del campo a cui e' assegnato.
 */
public class ControlloFormaleException extends Exception
{
	private static final long serialVersionUID = 1L;

	/**
	 * Checked exception: every caller of setValue must handle or declare a rejected value.
	 */
	public ControlloFormaleException(String messaggio)
	{
		super(messaggio);
	}
}
