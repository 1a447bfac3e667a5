package zallavo.IDTE.studi2018.libreria.util;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * @brief Vector che sa restituire un array del tipo richiesto.
 */
public class MyVector extends Vector<Object>
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param tipo tipo delle componenti dell'array
	 * @return array di tipo tipo[] con gli elementi del vettore
	 */
	public Object[] toArray(Class<?> tipo)
	{
		// The array has the exact size, so toArray fills it in place. An element that is not a
		// tipo throws ArrayStoreException.
		return toArray((Object[]) Array.newInstance(tipo, size()));
	}
}
