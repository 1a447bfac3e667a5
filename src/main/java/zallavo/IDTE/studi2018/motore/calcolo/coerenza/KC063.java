/*
 * Computes KC063, net margin divided by the cost of using third-party assets plus depreciation,
 * and decides whether the index applies. formulaCA2016_01 takes the margin from calcolo's
 * IMargine, using the minimum threshold found through the ventilator and metadata, and takes the
 * divisor from calcolo's canoni and ammortamenti. formulaStandard instead uses MargineService,
 * reads the divisor fields from quadro G or quadro F depending on the declaration model, and then
 * runs a positive-margin check. formulaAPP2016_01_SPORT sets the flag returned by
 * getFlagApplicabilita.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAssenzaQualificaAssSocSportiva;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.SogliaMinimaMassima;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.MargineService;
import zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili.CalcoliQuadroF;
import zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Indice di copertura del costo per il godimento di beni di terzi e degli ammortamenti (KC063)
 */
public class KC063 extends Indice implements IIndiceConApplicabilita  {
	
	public static final String CODICE_INDICE = "KC063";
	public static final String DESCRIZIONE_DEFAULT = "Indice di copertura del costo per il godimento di beni di terzi e degli ammortamenti";

	/**
	 * Remains 0 unless formulaAPP2016_01_SPORT has run.
	 */
	private int flagApplicabilita = 0;
	 
	public KC063(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception  {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}
	
	@Deprecated
	public KC063(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		
		// toString() restituisce "class <nome>": si toglie il prefisso
		Class c = Class.forName(this.getClass().toString().substring(6));
		// Looks up a no-argument method named by formulaCO and declared directly on the runtime
		// class, private ones included. An unknown name throws NoSuchMethodException, and
		// exceptions thrown by the formula arrive wrapped in InvocationTargetException.
		Method m = c.getDeclaredMethod(formulaCO);
		// The formula runs during construction, right after the superclass constructor, so its
		// results are in place when the constructor returns.
		m.invoke(this);
	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
	
	private void formulaStandard() throws Exception {
		
		double margineNetto = 0;
		calcolo.getPosizione() ;
		margineNetto = new MargineService().calcolaMargineNetto(calcolo, ventilatoreCoerenza);
		
		double denominatore = getDenominatore();
		
		// A margin of 30000 over a divisor of 15000 gives 2.0, while a zero divisor gives Infinity
		// or NaN.
		double indiceCopertura = margineNetto / denominatore;
		
    	this.valoreCalcolato = indiceCopertura;

		// Verifica condizione sul margine
		ControlloAddizionale controlloMarginePositivo = new ControlloAddizionale(margineNetto, 0.0, ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE,
					ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO.NON_CALCOLABILE);
		// Runs after valoreCalcolato is set, so the analysis sees the computed value together with
		// the check that margineNetto is greater than 0.0, tagged NON_CALCOLABILE.
		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaConControlloAddizionale(false, true, controlloMarginePositivo) );
		
	}
	
	private double getCostiGodimentoBeniTerzi(Map hashCampi) throws Exception{
		
		return new CalcoliQuadroF().getF01801( hashCampi );
		
	}

	private double getAmmortamenti(Map hashCampi) throws Exception{
		
		return new CalcoliQuadroF().getF02001( hashCampi );
	}
	
	
	private double getCanoniLocazioneFinanziariaBeniImmobili() throws Exception {
		Map map = calcolo.getPosizione();
		return new CalcoliQuadroG(map).getG02001();
	}
	
	private double getCanoniLocazioneFinanziariaBeniMobili() throws Exception {
		Map map = calcolo.getPosizione();
		return new CalcoliQuadroG(map).getG02101();
	}
	
	private double getAmmortamentiG() throws Exception {
		Map map = calcolo.getPosizione();
		return new CalcoliQuadroG(map).getG01101();
	}
	
	private double getDenominatore() throws Exception {
		
		double denominatore = 0;
		
		
		// ModelloDichiarazione must be a numeric String in the position map. A missing or
		// non-numeric value throws NumberFormatException, and a value of another type throws
		// ClassCastException.
		int modello = Integer.parseInt((String) calcolo.getPosizione().get("ModelloDichiarazione"));
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modello);
		
		// Self-employment income draws on quadro G fields G02001, G02101 and G01101, while every
		// other income type uses quadro F fields F01801 and F02001.
		if (tipoReddito == Calcolo.TIPO_REDDITO_LAVORO_AUTONOMO){ // dati contabili dal quadro G
			double canoniLocazioneFinanziariaBeniImmobili = getCanoniLocazioneFinanziariaBeniImmobili();
			double canoniLocazioneFinanziariaBeniMobili = getCanoniLocazioneFinanziariaBeniMobili();
			double ammortamenti = getAmmortamentiG(); 

			denominatore = canoniLocazioneFinanziariaBeniImmobili + canoniLocazioneFinanziariaBeniMobili + ammortamenti;
		}
		else {
		
			double costiGodimentoBeniTerzi = getCostiGodimentoBeniTerzi(calcolo.getPosizione());
			double ammortamenti = getAmmortamenti(calcolo.getPosizione());
			
			denominatore = costiGodimentoBeniTerzi + ammortamenti;
		}
		
		
		return denominatore;		
	}
	
	/**
	 * The result of valutaSeApplicabile replaces the flag outright, whatever it held before.
	 */
	public void formulaAPP2016_01_SPORT() throws Exception {	
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		
		// Applicabilità valutata sull'assenza della qualifica di associazione o società sportiva
		this.flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAssenzaQualificaAssSocSportiva(calcolo));		

	}

	@Override
	public void formulaCA2016_01() throws Exception {

		// The metadata key gives the technical id whose thresholds are looked up; only the minimum
		// is used below.
		String idTecnicaIndicePerSogliaMinima = mappaMetaDati.get("metadata.coerenza.indicatore.sogliaminima");
		// Soglie Max e Min, in base al contesto settoriale
		SogliaMinimaMassima sogliaMinMax = ventilatoreIndicatori.individuaSoglieDaIdTecnica(idTecnicaIndicePerSogliaMinima);

		double sogliaMinima = sogliaMinMax.getMinimo();
		
		String ponderazioneNumAdd = getValoreDaMappaMetaDati("metadata.ponderazione.addetti");

		IMargine margine = this.calcolo.getMargine();
		// The minimum threshold, MOLTIPLICATORE_SOGLIA_MIGLIAIA and the staff weighting from
		// metadata are all handed to the margin calculation.
		double MargineNetto = margine.calcolaMargineNetto(this.calcolo, sogliaMinima, MargineService.MOLTIPLICATORE_SOGLIA_MIGLIAIA, ponderazioneNumAdd);

		// canoni di locazione
		double canoni = calcolo.getCanoni().getCanoniDiLocazione();
		// ammontare complessivo degli ammortamenti
		double Ammortamenti =  calcolo.getAmmortamenti().getAmmortamenti();

		// Example: a net margin of 45000 with rent 10000 and depreciation 5000 gives 3.0. If both
		// are 0, the double result is Infinity or NaN.
		this.valoreCalcolato = MargineNetto / (canoni + Ammortamenti);
		
	}

	@Override
	public int getFlagApplicabilita(){
		return this.flagApplicabilita;
	}

}
