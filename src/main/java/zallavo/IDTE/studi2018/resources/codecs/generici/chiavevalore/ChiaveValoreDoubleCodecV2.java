package zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore;

import zallavo.IDTE.studi2018.resources.codecs.LinearChiaveValoreCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Legge una mappa chiave -> valore double da due colonne di una risorsa separata; il separatore e'
 * un'espressione regolare (ad esempio "\\*"). Per una chiave ripetuta vale l'ultima riga.
 */
public class ChiaveValoreDoubleCodecV2 extends LinearChiaveValoreCodec<Map<String, Double>>
{
	public ChiaveValoreDoubleCodecV2(String separatore, int colonnaChiave, int colonnaValore)
	{
		super(separatore, colonnaChiave, colonnaValore);
	}

	@Override
	protected Map<String, Double> nuovoRisultato()
	{
		return new HashMap<String, Double>();
	}

	@Override
	protected void aggiungi(Map<String, Double> risultato, String chiave, String valore)
	{
		// A repeated key is replaced by its last row. A non-numeric or comma-decimal value such as
		// "12,5" throws NumberFormatException and stops the read.
		risultato.put(chiave, Double.valueOf(valore));
	}
}
