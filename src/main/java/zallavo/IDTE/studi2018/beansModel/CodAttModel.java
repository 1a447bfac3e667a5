package zallavo.IDTE.studi2018.beansModel;

import zallavo.IDTE.studi2018.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2018.libreria.gerico.TipologieRecord;

import java.util.Map;

/**
 * Campo codice attivita': accetta un codice presente nella tabella dei codici studio e ne ricava
 * il codice studio.
 */
public class CodAttModel extends GericoModel
{
	private String codiceStudio;

	/**
	 * @param modelli     campi della dichiarazione del chiamante; il campo non vi si registra
	 * @param nome        codice del campo
	 * @param descrizione descrizione del campo
	 * @param tipoRecord  tipo di record che contiene il campo; il campo non lo usa
	 */
	public CodAttModel(Map<String, GericoModel> modelli, String nome, String descrizione, TipologieRecord tipoRecord)
	{
		super(nome, descrizione);
	}

	/**
	 * @param codAtt codice attivita'
	 * @throws ControlloFormaleException se il codice non ha uno studio
	 */
	public void setValue(String codAtt) throws ControlloFormaleException
	{
		// The code is checked before anything is assigned. A rejected code, null included, leaves
		// the value and the study code unchanged.
		String studio = CodiciStudio.getCodiceStudio(codAtt);
		if (studio == null)
		{
			throw new ControlloFormaleException("Codice attivita' non previsto dagli studi: <" + codAtt + ">");
		}
		super.setValue(codAtt);
		// Set right after super.setValue, so the value and the study code always come from the
		// same activity code.
		this.codiceStudio = studio;
	}

	/**
	 * @return il codice studio dell'ultimo codice attivita' accettato, null se nessuno
	 */
	public String getCodiceStudio()
	{
		return codiceStudio;
	}
}
