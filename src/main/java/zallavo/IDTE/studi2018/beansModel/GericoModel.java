package zallavo.IDTE.studi2018.beansModel;

import zallavo.IDTE.studi2018.libreria.gerico.TipologieRecord;

import java.util.Map;

/**
 * Un campo della dichiarazione: codice, descrizione, tipo di record che lo contiene e valore testuale.
 * Se e' data la mappa dei campi della dichiarazione, il campo vi si registra sotto il proprio codice.
 */
public class GericoModel
{
	private String nome;
	private String descrizione;
	private TipologieRecord tipoRecord;
	private String value;

	/**
	 * @param modelli     campi della dichiarazione (codice campo -> campo) in cui registrarsi, o null
	 * @param nome        codice del campo, ad esempio "F00101"
	 * @param descrizione descrizione del campo
	 * @param tipoRecord  tipo di record che contiene il campo
	 */
	public GericoModel(Map<String, GericoModel> modelli, String nome, String descrizione, TipologieRecord tipoRecord)
	{
		this.nome = nome;
		this.descrizione = descrizione;
		this.tipoRecord = tipoRecord;
		if (modelli != null)
		{
			modelli.put(nome, this);
		}
	}

	/**
	 * @return il codice del campo
	 */
	public String getNome()
	{
		return nome;
	}

	/**
	 * @return la descrizione del campo
	 */
	public String getDescrizione()
	{
		return descrizione;
	}

	/**
	 * @return il valore del campo come testo
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Assegna il valore del campo; le sottoclassi lo sottopongono al controllo formale.
	 *
	 * @param value valore del campo come testo
	 * @throws ControlloFormaleException se il valore non e' ammesso per il campo
	 */
	public void setValue(String value) throws ControlloFormaleException
	{
		this.value = value;
	}
}
