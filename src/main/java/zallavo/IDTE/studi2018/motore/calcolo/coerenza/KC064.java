/*
 * Computes the KC064 index, margin per non-employee worker, as an Indice subclass. The result goes
 * into the inherited valoreCalcolato and the applicability into flagApplicabilita. Callers either
 * build it with the plain constructor and then call one of the public formula methods, or use the
 * deprecated constructor, which runs a formula method chosen by name. formulaStandard checks
 * applicability first. When the index applies, it divides the margin by the weighted non-employee
 * count times a per-study coefficient, then hands the index to StimaIndiceCoerenzaSvc. The APP
 * methods set only the flag and formulaCA2016_01 sets only the value.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaForzaLavoro;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaQualificaAssSocSportiva;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;
import zallavo.IDTE.studi2018.motore.common.calcolo.nice.FattoreMoltiplicativoKC064Service;
import zallavo.IDTE.studi2018.motore.common.calcolo.nice.PondService;
import zallavo.IDTE.studi2018.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

import java.lang.reflect.Method;
import java.util.Map;

public class KC064 extends Indice implements IIndiceConApplicabilita
{
	public static final String CODICE_INDICE = "KC064";
	public static final String DESCRIZIONE_DEFAULT = "Margine per addetto non dipendente (in migliaia di euro)";
	/**
	 * Starts at 0 and holds whatever the last formula method wrote: formulaStandard sets 1 in its
	 * not-applicable branch and 0 otherwise, and the APP methods copy the evaluator's result.
	 */
	private int flagApplicabilita = 0;

	public KC064(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public KC064(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception
	{
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		// Class.toString() yields "class " plus the qualified name, so substring(6) drops that
		// prefix. getDeclaredMethod then finds a no-argument method of this class named by
		// formulaCO, private ones such as formulaStandard included, and throws
		// NoSuchMethodException for an unknown name.
		Class classe = Class.forName(getClass().toString().substring(6)); 
		Method metodo = classe.getDeclaredMethod(formulaCO);
		metodo.invoke(this);
	}

	private void formulaStandard() throws Exception
	{
		ForzaLavoroSvc flSvc = new ForzaLavoroSvc();
		// Asks whether the labour-force check with operator UGUALE_A_ZERO allows the index to be
		// computed; the answer picks the branch below.
		boolean calcoloApplicabile = flSvc.stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.UGUALE_A_ZERO, calcolo);
		
		if (!calcoloApplicabile)
		{
			// In this branch min and max are forced to zero and valoreCalcolato is not touched.
			flagApplicabilita = 1;
			min = 0; // Forza assunzione di default
			max = 0; // Forza assunzione di default
		}
		else
		{
			flagApplicabilita = 0;

			double margine = 0.0d;
			double numeroAddettiNonDipendenti = 1.0d;

			double pond = calcolaPonderazione(calcolo);
			double coeff = calcolaCoeff(calcolo);

			// The PondService weighting computed above feeds both the non-employee count here and
			// the coherence check below.
			margine = new MargineService().calcolaMargine(calcolo);
			numeroAddettiNonDipendenti = new NumeroAddettiService().calcolaNumeroAddettiNonDipendenti(calcolo, pond);

			// Example: a margin of 60000, 2 weighted non-employees and a coefficient of 1000 give
			// 60000 / 2000 = 30. A zero count or coefficient makes the double division return
			// infinity or NaN instead of throwing.
			double indiceCopertura = margine / (numeroAddettiNonDipendenti * coeff);
			valoreCalcolato = indiceCopertura;

			// Pairs the margin with threshold 0.0, operator MAGGIORE and level NON_CALCOLABILE;
			// analizza receives this check together with pond.
			ControlloAddizionale controlloMarginePositivo = new ControlloAddizionale(margine, 0.0d, ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);

			new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(false, true, pond, controlloMarginePositivo));
		}
	}

	public void formulaAPP2016_01() throws Exception
	{
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		// Delegates to ValutaApplicabilita with the single labour-force-absence criterion and
		// stores its integer result; no value is computed here.
		flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAssenzaForzaLavoro(calcolo));
	}

	public void formulaAPP2016_01_SPORT() throws Exception
	{
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		// Same as formulaAPP2016_01, with the sports-association qualification criterion added as
		// a second input.
		flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAssenzaForzaLavoro(calcolo), new CriterioAssenzaQualificaAssSocSportiva(calcolo));
	}

	public void formulaCA2016_01() throws Exception
	{
		IMargine margine = calcolo.getMargine();
		double Margine = margine.calcolaMargine(calcolo);

		// The metadata entry decides which INumeroAddetti the Calcolo returns, so here the count's
		// weighting comes from configuration rather than from PondService.
		String ponderazioneNumAdd = getValoreDaMappaMetaDati("metadata.ponderazione.addetti");
		INumeroAddetti numAdd = calcolo.getNumeroAddetti(ponderazioneNumAdd);
		double NumeroAddettiNonDipendenti = numAdd.getNumeroAddettiNonDipendenti(calcolo);

		// Uses a fixed divisor of 1000 in place of the per-study coefficient of formulaStandard;
		// for example, a margin of 45000 over 3 workers gives 15.
		valoreCalcolato = Margine / (NumeroAddettiNonDipendenti * 1000);
	}

	private double calcolaPonderazione(Calcolo calcolo) throws Exception
	{
		return new PondService().getPond(calcolo);
	}

	private double calcolaCoeff(Calcolo calcolo) throws Exception
	{
		// The coefficient is looked up from the study code alone.
		return new FattoreMoltiplicativoKC064Service().getFattoreMoltiplicativo(calcolo.getCodiceStudio());
	}

	public int getFlagApplicabilita()
	{
		return flagApplicabilita;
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
