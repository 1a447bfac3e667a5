package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Intermediazione nelle locazioni: ricavi e trattative concluse.
 */
public interface ILocazioneResidenzialeIndustriale {
	public double getRicaviLocazioneResidenzialeIndustriale() throws Exception;
	/**
	 * Revenue and concluded deals are read separately; each may throw.
	 */
	public double getTrattativeConcluseLocazioneResidenzialeIndustriale() throws Exception;
}
