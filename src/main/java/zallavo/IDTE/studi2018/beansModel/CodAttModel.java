package zallavo.IDTE.studi2018.beansModel;

import zallavo.IDTE.studi2018.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2018.libreria.gerico.TipologieRecord;

import java.util.Map;

/**
 * Campo codice attivita': accetta un codice di 6 caratteri, cifre oppure "X" seguita da 5 cifre,
 * presente nella tabella dei codici studio, e ne ricava il codice studio.
 */
public class CodAttModel extends GericoModel
{
	private String codiceStudio;

	public CodAttModel(Map<String, GericoModel> modelli, String nome, String descrizione, TipologieRecord tipoRecord)
	{
		super(modelli, nome, descrizione, tipoRecord);
	}

	/**
	 * @param codAtt codice attivita'
	 * @throws ControlloFormaleException se il codice non e' nel formato previsto o non ha uno studio
	 */
	public void setValue(String codAtt) throws ControlloFormaleException
	{
		if (codAtt == null || !codAtt.matches("[0-9X][0-9]{5}"))
		{
			throw new ControlloFormaleException("Codice attivita' non valido: <" + codAtt + ">");
		}
		String studio = CodiciStudio.getCodiceStudio(codAtt);
		if (studio == null)
		{
			throw new ControlloFormaleException("Codice attivita' non previsto dagli studi: <" + codAtt + ">");
		}
		super.setValue(codAtt);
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
