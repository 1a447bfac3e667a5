package zallavo.IDTE.studi2018.resources.codecs.territorialita;

import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;

import java.util.HashMap;
import java.util.Map;

/**
 * Valori di un file di territorialita' per chiave (comune, provincia o regione); una chiave
 * assente e' un errore.
 */
public class TerrChiaveValoreResult
{
	private final Map<String, Double> mMappa = new HashMap<String, Double>();

	void aggiungi(String chiave, double valore)
	{
		// The key is normalized on insert and on lookup, so both sides always use the same form.
		mMappa.put(normalizzaChiave(chiave), valore);
	}

	/**
	 * @return la chiave come e' conservata nella mappa
	 */
	protected String normalizzaChiave(String chiave)
	{
		return chiave;
	}

	public double getValore(String chiave) throws CaricatoreRisorsaException
	{
		// A null key skips normalizzaChiave so the subclass is never called with null. It then
		// misses and throws below.
		Double valore = mMappa.get(chiave == null ? null : normalizzaChiave(chiave));
		if (valore == null)
			throw new CaricatoreRisorsaException("Chiave non presente nel file di territorialita': " + chiave);
		return valore;
	}

	public Map<String, Double> getMappa()
	{
		// Keys here are in normalized form, for example uppercase in the case-insensitive
		// subclass.
		return mMappa;
	}
}
