package zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore;

import zallavo.IDTE.studi2018.resources.codecs.LinearChiaveValoreCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Legge una mappa chiave -> lista di valori: la stessa chiave puo' stare su piu' righe e i suoi
 * valori sono raccolti nell'ordine del file (ad esempio cluster -> codici catastali dei comuni).
 */
public class ChiaveMappaValoreMultiploCodec extends LinearChiaveValoreCodec<Map<String, List<String>>>
{
	public ChiaveMappaValoreMultiploCodec(String separatore, int colonnaChiave, int colonnaValore)
	{
		super(separatore, colonnaChiave, colonnaValore);
	}

	@Override
	protected Map<String, List<String>> nuovoRisultato()
	{
		return new HashMap<String, List<String>>();
	}

	@Override
	protected void aggiungi(Map<String, List<String>> risultato, String chiave, String valore)
	{
		// Duplicate pairs are kept. "A;x" twice gives A -> [x, x]. Values keep file order, but the
		// HashMap does not keep key order.
		risultato.computeIfAbsent(chiave, k -> new ArrayList<String>()).add(valore);
	}
}
