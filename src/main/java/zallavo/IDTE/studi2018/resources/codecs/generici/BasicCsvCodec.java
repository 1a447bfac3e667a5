package zallavo.IDTE.studi2018.resources.codecs.generici;

import zallavo.IDTE.studi2018.resources.codecs.LinearResourceCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Legge una risorsa separata: una lista per riga, con i campi della riga nell'ordine del file.
 */
public class BasicCsvCodec extends LinearResourceCodec<List<List<String>>>
{
	/**
	 * @param separatore espressione regolare che separa i campi, ad esempio "\\*"
	 */
	public BasicCsvCodec(String separatore)
	{
		super(separatore);
	}

	@Override
	protected List<List<String>> nuovoRisultato()
	{
		return new ArrayList<List<String>>();
	}

	@Override
	protected void aggiungiRiga(List<List<String>> risultato, String[] campi)
	{
		// Arrays.asList wraps the split array, so each row list has a fixed size and add or remove
		// on it throws. Rows keep their own field counts.
		risultato.add(Arrays.asList(campi));
	}
}
