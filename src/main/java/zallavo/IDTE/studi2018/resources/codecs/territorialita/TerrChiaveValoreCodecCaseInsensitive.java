/*
 * Reads like TerrChiaveValoreCodec, but into a TerrChiaveValoreResultCaseInsensitive, which stores
 * keys in upper case. A lookup for "f205" therefore finds a row written "F205".
 */
package zallavo.IDTE.studi2018.resources.codecs.territorialita;

import zallavo.IDTE.studi2018.resources.codecs.LinearChiaveValoreCodec;

/**
 * Come TerrChiaveValoreCodec, ma da' un TerrChiaveValoreResultCaseInsensitive.
 */
public class TerrChiaveValoreCodecCaseInsensitive extends LinearChiaveValoreCodec<TerrChiaveValoreResultCaseInsensitive>
{
	public TerrChiaveValoreCodecCaseInsensitive(String separatore, int colonnaChiave, int colonnaValore)
	{
		super(separatore, colonnaChiave, colonnaValore);
	}

	@Override
	protected TerrChiaveValoreResultCaseInsensitive nuovoRisultato()
	{
		return new TerrChiaveValoreResultCaseInsensitive();
	}

	@Override
	protected void aggiungi(TerrChiaveValoreResultCaseInsensitive risultato, String chiave, String valore)
	{
		// Keys differing only in case collide here. With rows "f205;1" then "F205;3", the value
		// stored under F205 is 3.0.
		risultato.aggiungi(chiave, Double.parseDouble(valore));
	}
}
