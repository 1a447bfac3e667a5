package zallavo.IDTE.studi2018.modelSession;

/**
 * Chiave di una posizione studio: codice fiscale, anno del modello, codice attivita',
 * progressivo e codice studio; per gli studi con doppio quadro contabile anche la
 * tipologia di reddito (1 impresa, 2 lavoro autonomo; 0 se non impostata).
 */
public class ChiaveStudio
{
	private String codFisc;
	private int annoModello;
	private String codAtt;
	private String progressivo;
	private String codiceStudio;
	/**
	 * Stays 0 until setTipoReddito is called. The class defines no equals or hashCode, so two keys
	 * with equal fields are different objects as map keys.
	 */
	private int tipoReddito = 0;

	public ChiaveStudio(String codFisc, int annoModello, String codAtt, String progressivo, String codiceStudio)
	{
		this.codFisc = codFisc;
		this.annoModello = annoModello;
		this.codAtt = codAtt;
		this.progressivo = progressivo;
		this.codiceStudio = codiceStudio;
	}

	public String getCodFisc()
	{
		return codFisc;
	}

	public int getAnnoModello()
	{
		return annoModello;
	}

	public String getCodAtt()
	{
		return codAtt;
	}

	public String getProgressivo()
	{
		return progressivo;
	}

	public String getCodiceStudio()
	{
		return codiceStudio;
	}

	public int getTipoReddito()
	{
		return tipoReddito;
	}

	public void setTipoReddito(int tipoReddito)
	{
		this.tipoReddito = tipoReddito;
	}
}
