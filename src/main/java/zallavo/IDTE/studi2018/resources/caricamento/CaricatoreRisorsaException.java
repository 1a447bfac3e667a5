/*
 * Checked exception for loader failures, built either from a message or by wrapping an underlying
 * cause.
 */
package zallavo.IDTE.studi2018.resources.caricamento;

public class CaricatoreRisorsaException extends Exception 
{
	public CaricatoreRisorsaException(String msg)
	{
		super(msg);
	}

	public CaricatoreRisorsaException(Throwable cause)
	{
		super(cause);
	}	
}
