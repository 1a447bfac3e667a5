package zallavo.IDTE.studi2018.resources.codecs.territorialita;

import java.util.Map;

/**
 * Come ComuneProvinciaRegioneCodec, ma la provincia di un comune presente nel raccordo (codice
 * catastale -> nuovo codice della provincia, vedi RaccordoProvincieSardegna) e' sostituita dalla
 * nuova.
 */
public class ComuneProvinciaRegioneConRaccordoCodec extends ComuneProvinciaRegioneCodec
{
	private final Map<String, String> mRaccordoProvincie;

	public ComuneProvinciaRegioneConRaccordoCodec(String separatore, int colonnaCodiceCatastale, int colonnaProvincia, int colonnaRegione, Map<String, String> raccordoProvincie)
	{
		super(separatore, colonnaCodiceCatastale, colonnaProvincia, colonnaRegione);
		// The raccordo map is kept, not copied, so it is only consulted as rows are decoded.
		mRaccordoProvincie = raccordoProvincie;
	}

	@Override
	protected String getProvincia(String[] campi)
	{
		// The lookup is by codice catastale, not by the old province. Comuni missing from the
		// raccordo keep the province from the file.
		String nuovaProvincia = mRaccordoProvincie.get(campi[mColonnaCodiceCatastale]);
		return nuovaProvincia != null ? nuovaProvincia : campi[mColonnaProvincia];
	}
}
