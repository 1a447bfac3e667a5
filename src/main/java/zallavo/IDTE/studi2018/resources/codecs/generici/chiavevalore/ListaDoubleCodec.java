package zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore;

import zallavo.IDTE.studi2018.resources.codecs.LinearResourceCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Legge i valori double di una colonna di una risorsa separata, uno per riga nell'ordine del file.
 */
public class ListaDoubleCodec extends LinearResourceCodec<List<Double>>
{
	private final int mColonnaValore;

	public ListaDoubleCodec(String separatore, int colonnaValore)
	{
		super(separatore);
		mColonnaValore = colonnaValore;
	}

	@Override
	protected List<Double> nuovoRisultato()
	{
		return new ArrayList<Double>();
	}

	@Override
	protected void aggiungiRiga(List<Double> risultato, String[] campi)
	{
		// The column index is zero-based. A row with too few fields throws
		// ArrayIndexOutOfBoundsException rather than being skipped.
		risultato.add(Double.valueOf(campi[mColonnaValore]));
	}
}
