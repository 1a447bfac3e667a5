package zallavo.IDTE.studi2018.beansModel;

/**
 * Un campo della dichiarazione: codice, descrizione e valore testuale.
 */
public class GericoModel
{
	private String nome;
	private String descrizione;
	/**
	 * Null until setValue is first called.
	 */
	private String value;

	/**
	 * @param nome        codice del campo, ad esempio "F00101"
	 * @param descrizione descrizione del campo
	 */
	public GericoModel(String nome, String descrizione)
	{
		this.nome = nome;
		this.descrizione = descrizione;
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
		// The base class accepts any value, null included. Subclasses run their checks first and
		// then call this.
		this.value = value;
	}
}
