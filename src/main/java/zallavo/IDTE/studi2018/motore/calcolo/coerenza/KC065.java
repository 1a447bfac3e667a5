/*
 * Computes the seasonal KC065 index, margin per non-employee worker in thousands, through
 * formulaStandard, which the deprecated constructor runs by name via reflection. It takes the
 * Calcolo's month weighting and the PondService weighting, counts workers with the smaller of the
 * two, and passes the index to StimaIndiceCoerenzaSvc with the month weighting.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2018.motore.common.calcolo.nice.PondService;
import zallavo.IDTE.studi2018.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Map;

public class KC065 extends Indice
{
	public static final String CODICE_INDICE = "KC065";
	public static final String DESCRIZIONE_DEFAULT = "Margine per addetto non dipendente - stagionale (in migliaia di euro)";

	public KC065(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KC065(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Strips the "class " prefix from Class.toString() to get the qualified name, then invokes
		// the no-argument method named by formulaCO on this instance.
		Class classe = Class.forName(getClass().toString().substring(6)); 
		Method metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this);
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

	private void formulaStandard() throws Exception
	{
		double margine = 0.0d;

		double pond = calcolo.getPonderazioneMesi();
		// The seasonal factor comes from PondService, the same source KC064 uses for its
		// weighting.
		double pond_stag = calcolaPondStag();
		// Example: pond 1.0 and pond_stag 0.5 give pondMinima 0.5, which halves the weighted workers.
		double pondMinima = Math.min(pond, pond_stag);

		@SuppressWarnings("unused")
		boolean codFisc = calcolo.isCodFisc();
		@SuppressWarnings("unused")
		Hashtable hashCampi = calcolo.getPosizione();

		margine = new MargineService().calcolaMargine(calcolo);

		// Addetti
		double numeroAddetti = new NumeroAddettiService().calcolaNumeroAddettiNonDipendenti(calcolo, pondMinima);

		// indice
		double indiceCopertura = margine / (numeroAddetti * 1000.0);
		valoreCalcolato = indiceCopertura;

		ControlloAddizionale controlloMarginePositivo = new ControlloAddizionale(margine, 0.0d, ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
		// The check receives pond, not pondMinima, so the month weighting drives it even when the
		// seasonal factor lowered the worker count.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(false, true, pond, controlloMarginePositivo));
	}

	private double calcolaPondStag() throws Exception
	{
		return new PondService().getPond(calcolo);
	}
}
