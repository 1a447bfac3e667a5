/*
 * Maps the two-digit region codes "01" to "20" to region names through a fixed chain of string
 * comparisons, with no data file and no state.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita;

public class CaricatoreRegioneCodiceNome 
{
	public String getNomeRegioneDaCodice(String codiceRegione)
	{
		// Codes must match exactly, including the leading zero: "1" or " 01" is rejected. Putting
		// the literal on the left makes a null code fall through to the exception below instead of
		// throwing NullPointerException.
		if("01".equals(codiceRegione))
		{
			return "Piemonte";
		}
		else if("02".equals(codiceRegione))
		{
			return "Valle D'Aosta";
		}
		else if("03".equals(codiceRegione))
		{
			return "Lombardia";
		}
		else if("04".equals(codiceRegione))
		{
			return "Trentino Alto Adige";
		}
		else if("05".equals(codiceRegione))
		{
			return "Veneto";
		}
		else if("06".equals(codiceRegione))
		{
			return "Friuli Venezia Giulia";
		}
		else if("07".equals(codiceRegione))
		{
			return "Liguria";
		}
		else if("08".equals(codiceRegione))
		{
			return "Emilia Romagna";
		}
		else if("09".equals(codiceRegione))
		{
			return "Toscana";
		}
		else if("10".equals(codiceRegione))
		{
			return "Umbria";
		}
		else if("11".equals(codiceRegione))
		{
			return "Marche";
		}
		else if("12".equals(codiceRegione))
		{
			return "Lazio";
		}
		else if("13".equals(codiceRegione))
		{
			return "Abruzzo";
		}
		else if("14".equals(codiceRegione))
		{
			return "Molise";
		}
		else if("15".equals(codiceRegione))
		{
			return "Campania";
		}
		else if("16".equals(codiceRegione))
		{
			return "Puglia";
		}
		else if("17".equals(codiceRegione))
		{
			return "Basilicata";
		}
		else if("18".equals(codiceRegione))
		{
			return "Calabria";
		}
		else if("19".equals(codiceRegione))
		{
			return "Sicilia";
		}
		else if("20".equals(codiceRegione))
		{
			return "Sardegna";
		}
				
		// Any code outside "01" to "20", null included, ends here with an IllegalArgumentException
		// that names the code.
		throw new IllegalArgumentException("Codice regione non previsto: " + codiceRegione);
	}
}
