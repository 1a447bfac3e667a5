package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Organizzazione di pacchetti e servizi turistici: ricavi e costi.
 */
public interface IOrganizzazionePacchettiServiziTuristici {
	public double getAmmontareRicaviConseguitiOrganizzazionePacchettiServiziTuristici() throws Exception;
	/**
	 * Revenue and costs are returned separately, not as a net figure.
	 */
	public double getAmmontareCostiSostenutiOrganizzazionePacchettiServiziTuristici() throws Exception;
}
