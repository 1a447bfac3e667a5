/*
 * Turns each row of a separated resource into one map entry keyed by variable, holding its
 * presence and absence minima as doubles; nuovoRisultato gives the empty map that aggiungiRiga
 * then fills one row at a time.
 */
package zallavo.IDTE.studi2018.resources.codecs.minimi.cluster;

import zallavo.IDTE.studi2018.resources.codecs.LinearResourceCodec;

import java.util.HashMap;
import java.util.Map;

/**
 * Legge i minimi per presenza/assenza: una riga "variabile;minimoPresenza;minimoAssenza" (col
 * separatore dato) per variabile, nella mappa variabile -> PresenzaAssenzaMinimiResult.
 */
public class PresenzaAssenzaMinimiCodec extends LinearResourceCodec<Map<String, PresenzaAssenzaMinimiResult>>
{
	public PresenzaAssenzaMinimiCodec(String separatore)
	{
		super(separatore);
	}

	@Override
	protected Map<String, PresenzaAssenzaMinimiResult> nuovoRisultato()
	{
		return new HashMap<String, PresenzaAssenzaMinimiResult>();
	}

	@Override
	protected void aggiungiRiga(Map<String, PresenzaAssenzaMinimiResult> risultato, String[] campi)
	{
		// A repeated variable keeps only its last row, because put replaces the entry. A row with
		// fewer than three fields, or a non-numeric minimum, throws. For example, "V1;5;0" stores
		// V1 -> (5.0, 0.0).
		risultato.put(campi[0], new PresenzaAssenzaMinimiResult(Double.parseDouble(campi[1]), Double.parseDouble(campi[2])));
	}
}
