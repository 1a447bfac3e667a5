/*
 * Builds a TerrChiaveValoreResult from the key and value columns chosen in the constructor,
 * parsing each value as a double before adding it.
 */
package zallavo.IDTE.studi2018.resources.codecs.territorialita;

import zallavo.IDTE.studi2018.resources.codecs.LinearChiaveValoreCodec;

/**
 * Legge un file di territorialita' chiave -> valore, ad esempio "F205;2" (comune F205, cluster 2).
 */
public class TerrChiaveValoreCodec extends LinearChiaveValoreCodec<TerrChiaveValoreResult>
{
	public TerrChiaveValoreCodec(String separatore, int colonnaChiave, int colonnaValore)
	{
		super(separatore, colonnaChiave, colonnaValore);
	}

	@Override
	protected TerrChiaveValoreResult nuovoRisultato()
	{
		return new TerrChiaveValoreResult();
	}

	@Override
	protected void aggiungi(TerrChiaveValoreResult risultato, String chiave, String valore)
	{
		// Double.parseDouble throws on a non-numeric value, so one bad row fails the read.
		// "F205;2" maps key F205 to 2.0, and a later row with the same key replaces it.
		risultato.aggiungi(chiave, Double.parseDouble(valore));
	}
}
