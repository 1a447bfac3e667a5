package zallavo.IDTE.studi2018.resources.codecs.minimi.provinciali;

import zallavo.IDTE.studi2018.resources.codecs.minimi.circondariali.CircondariMinimiCodec;

/**
 * Minimi provinciali: lo stesso formato dei minimi circondariali, "provincia;variabile;minimo", con
 * la provincia (per codice, ad esempio "015", o per sigla, ad esempio "MI") come territorio.
 */
public class MinimiProvincialiCodec extends CircondariMinimiCodec
{
	public MinimiProvincialiCodec(String separatore)
	{
		// Keys are kept as written, so a file keyed by "015" does not answer lookups by "MI".
		super(separatore);
	}
}
