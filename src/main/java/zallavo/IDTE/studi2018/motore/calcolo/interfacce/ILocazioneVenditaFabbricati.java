package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Locazione di fabbricati: percentuale dei ricavi e metri quadri locati.
 */
public interface ILocazioneVenditaFabbricati {
	/**
	 * A percentage, not an amount, unlike the square metres below.
	 */
	public double getPercentualeRicaviLocazioneFabbricati() throws Exception;
	public double getTotaleMqFabbricatiLocati() throws Exception;
}
