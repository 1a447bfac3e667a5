/*
 * Checked exception from the resource service, with a message and an optional underlying cause.
 */
package zallavo.IDTE.studi2018.resources;

public class ResourceServiceException extends Exception
{
	public ResourceServiceException(String msg)
	{
		super(msg);
	}

	public ResourceServiceException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
