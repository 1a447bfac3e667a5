package zallavo.IDTE.studi2018.libreria.lang;

/**
 * @brief Stringa con operazioni di utilita'.
 */
public class MyString
{
	private final String valore;

	public MyString(String valore)
	{
		this.valore = valore;
	}

	/**
	 * Toglie la stringa data da entrambi gli estremi, tutte le volte che vi compare.
	 * @param daTogliere stringa da togliere
	 * @return la stringa senza daTogliere in testa e in coda
	 */
	public String trim(String daTogliere)
	{
		String s = valore;
		// An empty daTogliere always matches startsWith and endsWith, and the loops below would
		// never end, so null and "" return the value unchanged. E.g. trimming "a" from "aabaa"
		// gives "b".
		if (daTogliere == null || daTogliere.length() == 0) return s;
		while (s.startsWith(daTogliere)) s = s.substring(daTogliere.length());
		while (s.endsWith(daTogliere)) s = s.substring(0, s.length() - daTogliere.length());
		return s;
	}
}
