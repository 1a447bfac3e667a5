package zallavo.IDTE.studi2018.telematico.parametri.libreria.util;

import java.lang.reflect.Array;

/**
 * Array con sostituzione di un intervallo di elementi. Il tipo delle componenti dell'array
 * iniziale e' conservato, cosi' che arrayValue() su un array di String possa essere convertito
 * in String[].
 */
public class MyArray {

	private Object[] valore = null;

	public MyArray(final Object[] valore) {
		this.valore = valore;
	}

	/**
	 * Sostituisce gli elementi da da (compreso) ad a (escluso) con gli elementi di inserimento.
	 * Ad esempio {"a","b","c"} con replace(1, 2, {"x","y"}) diventa {"a","x","y","c"}.
	 *
	 * @param da indice del primo elemento sostituito
	 * @param a indice successivo all'ultimo elemento sostituito
	 * @param inserimento elementi da inserire al posto dell'intervallo
	 * @return un nuovo MyArray con il risultato
	 */
	public MyArray replace(final int da, final int a, final Object[] inserimento) {
		final int lunghezza = valore.length - (a - da) + inserimento.length;
		final Object[] nuovo = (Object[]) Array.newInstance(valore.getClass()
				.getComponentType(), lunghezza);
		System.arraycopy(valore, 0, nuovo, 0, da);
		System.arraycopy(inserimento, 0, nuovo, da, inserimento.length);
		System.arraycopy(valore, a, nuovo, da + inserimento.length,
				valore.length - a);
		return new MyArray(nuovo);
	}

	public Object[] arrayValue() {
		return valore;
	}
}
