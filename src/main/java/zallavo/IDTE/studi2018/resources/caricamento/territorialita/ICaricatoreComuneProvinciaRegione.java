/*
 * Lookup contract from a municipal cadastral code to its province and region codes.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita;

public interface ICaricatoreComuneProvinciaRegione 
{
	public String getCodiceProvincia(String codiceCatastaleComune);
	public String getCodiceRegione(String codiceCatastaleComune);

}
