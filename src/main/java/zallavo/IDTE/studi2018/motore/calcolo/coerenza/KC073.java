/*
 * Computes KC073, average revenue per vehicle registration service, from a Calcolo that must
 * implement IPraticheAutomobilistiche. Commission income is added to revenue before the percentage
 * share is taken.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPraticheAutomobilistiche;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC073 extends Indice
{
	public static final String CODICE_INDICE = "KC073";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo medio per pratica automobilistica (euro)";

	public KC073(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	public void formulaCA2016_01() throws Exception
	{
		IPraticheAutomobilistiche calcoloPratiche = (IPraticheAutomobilistiche) calcolo;
		double pratiche = calcoloPratiche.getPraticheAutomobilistiche();
		double Ricavi = calcolo.getRicavi().getRicavi();
		double Aggi = calcolo.getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		double NumeroPratiche = calcoloPratiche.getNumeroPraticheAutomobilistiche();
		// Example: a share of 50, revenue of 90000, commissions of 10000 and 250 services give 0.5
		// * 100000 / 250 = 200. Evaluation runs left to right, so the division by the count comes
		// last.
		valoreCalcolato = (pratiche / 100) * (Ricavi + Aggi) / NumeroPratiche;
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
