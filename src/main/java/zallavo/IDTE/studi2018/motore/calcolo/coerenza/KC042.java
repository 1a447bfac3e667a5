/*
 * Computes index KC042 as revenue from organising tourist packages divided by the cost of the
 * intermediate services bought for that work. Both figures are read from calcolo through the
 * IOrganizzazionePacchettiServiziTuristici view, and the result is left in valoreCalcolato.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IOrganizzazionePacchettiServiziTuristici;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC042 extends Indice{

	public static final String CODICE_INDICE = "KC042";
	public static final String DESCRIZIONE_DEFAULT = "Ricarico per l'attività d'organizzazione";

	public KC042(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	public void formulaCA2016_01() throws Exception {
		
		// calcolo must implement this interface, otherwise the cast throws ClassCastException
		// before anything is computed.
		IOrganizzazionePacchettiServiziTuristici calcoloOrganizzazionePacchetti = (IOrganizzazionePacchettiServiziTuristici)calcolo;
		
		// ricavi conseguiti per l’attività di organizzazione 
		double ammontareRicaviConseguiti = calcoloOrganizzazionePacchetti.getAmmontareRicaviConseguitiOrganizzazionePacchettiServiziTuristici();
		// costi sostenuti per gli acquisti di servizi intermedi
		double ammontareCostiSostenuti = calcoloOrganizzazionePacchetti.getAmmontareCostiSostenutiOrganizzazionePacchettiServiziTuristici();

		// Plain double division: 120000 of revenue over 100000 of costs gives 1.2, while zero
		// costs give Infinity, or NaN when revenue is zero too, instead of an exception.
		this.valoreCalcolato = ammontareRicaviConseguiti / ammontareCostiSostenuti;
	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}

}
