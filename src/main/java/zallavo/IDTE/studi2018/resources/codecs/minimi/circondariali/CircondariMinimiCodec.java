package zallavo.IDTE.studi2018.resources.codecs.minimi.circondariali;

import zallavo.IDTE.studi2018.resources.codecs.LinearResourceCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Legge i minimi per territorio: una riga "territorio;variabile;minimo" (col separatore dato) per
 * ogni minimo, raccolti nella mappa territorio -> (variabile -> minimo). Qui il territorio e' il
 * circondario.
 */
public class CircondariMinimiCodec extends LinearResourceCodec<Map<String, Map<String, Double>>>
{
	public CircondariMinimiCodec(String separatore)
	{
		super(separatore);
	}

	@Override
	protected Map<String, Map<String, Double>> nuovoRisultato()
	{
		return new HashMap<String, Map<String, Double>>();
	}

	@Override
	protected void aggiungiRiga(Map<String, Map<String, Double>> risultato, String[] campi)
	{
		// Fields 0, 1 and 2 are fixed. A territory collects all its variables, and a repeated
		// territory and variable pair keeps its last minimum.
		risultato.computeIfAbsent(campi[0], k -> new HashMap<String, Double>()).put(campi[1], Double.valueOf(campi[2]));
	}
}
