package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Intermediazione nella vendita di pacchetti e servizi turistici: ricavi e volume.
 */
public interface IIntermediazionePacchettiServiziTuristici {
	public double getAmmontareRicaviIntermediazioneVenditaPacchettiServiziTuristici() throws Exception;
	/**
	 * The volume is returned apart from the revenue earned on it.
	 */
	public double getAmmontareVolumeVenditaPacchettiServiziTuristici() throws Exception;
}
