/*
 * Computes KC069, revenue per day of interpreting, from a Calcolo that must implement
 * IInterpretariato.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IInterpretariato;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC069 extends Indice
{
	public static final String CODICE_INDICE = "KC069";
	public static final String DESCRIZIONE_DEFAULT = "Resa delle giornate di interpretariato (euro)";

	public KC069(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	public void formulaCA2016_01() throws Exception
	{
		IInterpretariato calcoloInterpretariato = (IInterpretariato) calcolo;
		double ricaviAttivitaInterpretariato = calcoloInterpretariato.getRicaviAttivitaInterpretariato();
		double numeroGiornateInterpretariato = calcoloInterpretariato.getNumeroGiornateInterpretariato();
		// Example: 45000 euro over 150 days give 300. With zero days the double division returns
		// infinity or NaN instead of throwing.
		valoreCalcolato = ricaviAttivitaInterpretariato / numeroGiornateInterpretariato;
	}

	public String getCodiceIndice()
	{
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault()
	{
		return DESCRIZIONE_DEFAULT;
	}
}
