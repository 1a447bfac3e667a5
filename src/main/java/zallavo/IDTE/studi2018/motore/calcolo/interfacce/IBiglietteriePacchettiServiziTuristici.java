package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Biglietterie e servizi turistici: ricavi, volume intermediato e quote non commissionabili.
 */
public interface IBiglietteriePacchettiServiziTuristici {
	public double getAmmontareRicaviIntermediazioneBiglietterieServizi() throws Exception;
	public double getAmmontareVolumeIntermediatoBiglietterieServizi() throws Exception;
	/**
	 * Quote non commissionabili are returned apart from the volume intermediated.
	 */
	public double getQuoteNonCommissionabiliSuBiglietteria() throws Exception;
}
