package zallavo.IDTE.studi2018.resources.codecs.generici.condizionati;

import zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore.ListaDoubleCodec;

import java.util.List;

/**
 * Come ListaDoubleCodec su una risorsa separata da ";", ma tiene solo le righe in cui la colonna
 * della condizione vale valoreCondizione (ad esempio la tipologia di forza lavoro).
 */
public class ListaDoubleColonnaCondizioneCodec extends ListaDoubleCodec
{
	private final int mColonnaCondizione;
	private final double mValoreCondizione;

	public ListaDoubleColonnaCondizioneCodec(int colonnaCondizione, int colonnaValore, double valoreCondizione)
	{
		super(";", colonnaValore);
		mColonnaCondizione = colonnaCondizione;
		mValoreCondizione = valoreCondizione;
	}

	@Override
	protected void aggiungiRiga(List<Double> risultato, String[] campi)
	{
		// The comparison is numeric, so "2", "2.0" and "02" all match 2.0. A non-numeric condition
		// field throws even on rows that would be dropped.
		if (Double.parseDouble(campi[mColonnaCondizione]) == mValoreCondizione)
			super.aggiungiRiga(risultato, campi);
	}
}
