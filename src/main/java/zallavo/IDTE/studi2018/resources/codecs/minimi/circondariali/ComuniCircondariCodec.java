package zallavo.IDTE.studi2018.resources.codecs.minimi.circondariali;

import zallavo.IDTE.studi2018.resources.codecs.LinearChiaveValoreCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Legge la mappa codice del comune -> codice del circondario da due colonne di una risorsa
 * separata.
 */
public class ComuniCircondariCodec extends LinearChiaveValoreCodec<Map<String, String>>
{
	public ComuniCircondariCodec(String separatore, int colonnaComune, int colonnaCircondario)
	{
		super(separatore, colonnaComune, colonnaCircondario);
	}

	@Override
	protected Map<String, String> nuovoRisultato()
	{
		return new HashMap<String, String>();
	}

	@Override
	protected void aggiungi(Map<String, String> risultato, String chiave, String valore)
	{
		// Values stay strings, so leading zeros are kept. A comune on several rows keeps only its
		// last circondario.
		risultato.put(chiave, valore);
	}
}
