package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Studio con apparecchi da gioco: ricavi e numero di apparecchi, con e senza vincita in denaro.
 */
public interface IApparecchiVincita {
	public double getRicaviSenzaVincitaInDenaro() throws Exception;
	public double getNumeroApparecchiSenzaVincitaInDenaro() throws Exception;
	public double getRicaviConVincitaInDenaro() throws Exception;
	/**
	 * The count paired with getRicaviConVincitaInDenaro, named after art. 110 comma 6.
	 */
	public double getNumeroApparecchiArt110comma6() throws Exception;
}
