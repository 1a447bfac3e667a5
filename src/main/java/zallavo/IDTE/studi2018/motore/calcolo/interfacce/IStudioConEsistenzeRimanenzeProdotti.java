package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Studio che dichiara esistenze e rimanenze di prodotti: restituisce i codici dei campi.
 */
public interface IStudioConEsistenzeRimanenzeProdotti {
	/**
	 * These return codes of fields to read from the position, not amounts, and declare no
	 * exception.
	 */
	public String getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
	public String getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
	public String getCampoEsistenzeInizialiRelativeProdottiFiniti();
	public String getCampoRimanenzeFinaliRelativeProdottiFiniti();
}
