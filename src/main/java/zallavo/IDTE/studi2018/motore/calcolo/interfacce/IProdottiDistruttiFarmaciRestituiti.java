package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Studio delle farmacie: valore dei prodotti distrutti e dei farmaci restituiti.
 */
public interface IProdottiDistruttiFarmaciRestituiti {
	public double getProdottiDistruttiFarmaciRestituiti() throws Exception;
}
