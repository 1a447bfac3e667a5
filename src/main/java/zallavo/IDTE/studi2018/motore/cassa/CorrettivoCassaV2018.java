/*
 * Applies a cash-regime correction to the estimated revenues held by a Calcolo. The constructor
 * only does work when SettaggiSviluppo.getEsito("vcassa") is true and the position qualifies. In
 * that case it loads the study's base coefficients and folds them, with the B2B and B2PA shares
 * and the cluster-weighted sector and territorial corrections, into one total kept in
 * mCoeff_CASSA_TOT. applicaCorrezione then scales the minimum revenue, the estimated revenue and
 * each positive extra revenue by (1 + total). It rebuilds the totals, the congruity flag and the
 * VAT due, and writes them back into the Calcolo. If loading was skipped, the total stays 0 and
 * corrections only round.
 */
package zallavo.IDTE.studi2018.motore.cassa;

import zallavo.IDTE.studi2018.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.normalita.IndiceNE;
import zallavo.IDTE.studi2018.motore.calcolo.normalita.IndiceNormalitaNE;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2018.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2018.motore.crisi.territorialita.TerritorialitaCrisiV2018;
import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.generici.BasicCsvCodec;
import zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore.ChiaveValoreDoubleCodecV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CorrettivoCassaV2018 implements ICorrettivoCassa {
	/**
	 * This field code's value divides both share calculations; both shares stay 0 when it is not
	 * positive.
	 */
	private static String VOLUME_AFFARI = "F03101";
	/**
	 * Position key; isApplicabileCorrettivoCassa allows the correction only when its value is 0.
	 */
	private static String OPZ_REGIME_CASSA_REGISTR_SN = "F04001_NEW1";
	/**
	 * Numerator term of the B2B share only.
	 */
	private static String OPE_IMP_VS_SOGGETTI_IVA_EURO = "F04001_NEW2";
	private static String OPE_CON_REVERSE_CHANGE_EURO = "F04001_NEW3";
	/**
	 * Counted in both shares, so the B2PA share is always contained in the B2B share.
	 */
	private static String OPE_VS_PA_17_TER_EURO = "F04001_NEW4";
	
	/**
	 * Shared by every method as both the source of the inputs and the target of the corrected
	 * values.
	 */
	private Calcolo mCalcolo;
	
	/**
	 * Keeps its default 0.0 when the constructor skips loading, which makes (1 + total) equal 1.
	 */
	private double mCoeff_CASSA_TOT;
	
    /**
     * Throws if the coefficient file is missing or malformed, or if a field is not a number.
     */
    public CorrettivoCassaV2018(Calcolo calcolo) throws Exception {
    	mCalcolo = calcolo;
    	// Short-circuit: applicability is only checked when the development setting is on.
    	if(SettaggiSviluppo.getEsito("vcassa") 
    			&& isApplicabileCorrettivoCassa()) {
    		
    		//Caricamento dei coefficienti di cassa dello studio
    		String codiceStudio = mCalcolo.getCodiceStudio();
    		// Single row of the study's coefficient file. Index 0 is not read here, and a row with
    		// fewer than four fields throws IndexOutOfBoundsException.
    		List<String> listaCoeffCassa = caricaCoeffCassa(codiceStudio);
    		
    		double coeff_CASSA = Double.parseDouble(listaCoeffCassa.get(1));
    		double coeff_B2B = Double.parseDouble(listaCoeffCassa.get(2));
    		double coeff_B2PA = Double.parseDouble(listaCoeffCassa.get(3));
    		
    		// Must run after mCalcolo is set, because the share and weighting steps all read from
    		// it.
    		mCoeff_CASSA_TOT = calcolaCoeff_CASSA_TOT(mCalcolo, coeff_CASSA, coeff_B2B, coeff_B2PA);
    	}
	}
    
    @Override
    public double correggiValore(double valore) {
		// Delegates to the private single-value version, so external callers get the same scaling
		// and rounding as the internal fields.
		return calcolaValoreCorretto(valore);
    }
    
    @Override
    public void applicaCorrezione() throws Exception {

		// 1. Recupero RIC_MIN e RIC_TEO e applicare
		// 2. Correggere i MAGGIORI RICAVI se ci sono...
		// 3. Ricalcolare KN RIST e KN RIMI
		// 4. Correggere IVA corrispondenti di conseguenza
				
		double RIC_MIN_cassa = calcolaValoreCorretto(mCalcolo, "KGRIMI");
		// Each field is read, multiplied by (1 + total) and rounded. For example, KGRIST 20000
		// with a total of 0.05 gives 21000.
		double RIC_TEO_cassa = calcolaValoreCorretto(mCalcolo, "KGRIST");

		// The corrected values are stored both as output strings and through the typed setters, so
		// later readers of either see the same numbers.
		mCalcolo.setValoreStringa("KGRIMI", String.valueOf(RIC_MIN_cassa));
		mCalcolo.setValoreStringa("KGRIST", String.valueOf(RIC_TEO_cassa));
		
		mCalcolo.setRicavoMinimo(RIC_MIN_cassa);
		mCalcolo.setRicavoStimato(RIC_TEO_cassa);
		
		// 2. Correggere i MAGGIORI RICAVI se ci sono...
		IndiceNE[] indiciNE = mCalcolo.getIndiciNormalitaNE();
		// Sums only the corrected extra revenues that are positive; zero or negative ones stay
		// unchanged and add nothing.
		double maggiorRicavoTotaleCorretto = 0;
		for (int index=0;index<indiciNE.length; index++) {
			IndiceNE indiceNE = indiciNE[index];
			double maggiorRicavo = indiceNE.getMaggiorRicavo();
			if (maggiorRicavo > 0) {
				// For example, an extra revenue of 1000 with a total of 0.05 becomes 1050.
				double maggiorRicavoCorretto = calcolaValoreCorretto(maggiorRicavo);
				maggiorRicavoTotaleCorretto += maggiorRicavoCorretto;
				String idIndice = indiceNE.getIdIndice();
				// The output field code is the index id with "L" appended, e.g. id "X" writes
				// field "XL".
				String codiceCampoMaggiorRicavo = idIndice+"L";
				mCalcolo.setValoreStringa(codiceCampoMaggiorRicavo, String.valueOf(maggiorRicavoCorretto));
				((IndiceNormalitaNE)indiceNE).setMaggiorRicavo(maggiorRicavoCorretto);
			}
		}
		// 3. Ricalcolare KN RIST e KN RIMI
		mCalcolo.setMaggiorRicavoTotale(maggiorRicavoTotaleCorretto);
		// The new totals are the corrected base plus the corrected extra revenue. For example,
		// 21000 + 1050 gives 22050.
		double ricavoStimato = RIC_TEO_cassa + maggiorRicavoTotaleCorretto;
		double ricavoMinimo = RIC_MIN_cassa + maggiorRicavoTotaleCorretto;
		mCalcolo.setValoreStringa("KNRIST", String.valueOf(ricavoStimato));
		mCalcolo.setValoreStringa("KNRIMI", String.valueOf(ricavoMinimo));
		// The position is congruous when declared revenue reaches the corrected estimate; an
		// exactly equal value counts as congruous.
		boolean flagCongruo = mCalcolo.getRicavoDichiarato() >= ricavoStimato;
		// The flag is stored as "0" when congruous and "1" otherwise.
		mCalcolo.setValoreStringa(GericoCassaConstants.CODE_FLAG_CORRETTIVO_CASSA, flagCongruo?String.valueOf(0):String.valueOf(1));
		// 4. Correggere IVA corrispondenti di conseguenza
		double aliquotaMedia = mCalcolo.getAliquotaMedia();
		double ricDic = mCalcolo.getRicavoDichiarato();
		// The shortfalls can be negative when declared revenue exceeds the target; the VAT step
		// below floors them.
		double ricMinDov = ricavoMinimo - ricDic;
		double ricPunDov = ricavoStimato - ricDic;
		// VAT is the shortfall times the rate in percent, rounded and floored at 0. For example,
		// 1050 at 22 gives 231, and is written as "231.0" because the variable is a double.
		double ivaDovutaPun = Math.max(Math.round(ricPunDov*aliquotaMedia/100), 0);
		double ivaDovutaMin = Math.max(Math.round(ricMinDov*aliquotaMedia/100), 0);
		mCalcolo.setValoreStringa("KIRIMI", String.valueOf(ivaDovutaMin));
		mCalcolo.setValoreStringa("KIRIST", String.valueOf(ivaDovutaPun));
    }
    
    @Override
    public double getCoeff_CASSA_TOT(){
    	return mCoeff_CASSA_TOT;
    }
    
	private double calcolaValoreCorretto(Calcolo calcolo, String codiceCampo) throws Exception {
		double valore = calcolo.getDoubleValue(codiceCampo);
		// Takes the field value times (1 + total), then passes it to CalcoliUtili.roundSas8 with
		// 0, the same step used by the single-value overload.
		double valoreCorretto = valore * (1 + getCoeff_CASSA_TOT());
		valoreCorretto = CalcoliUtili.roundSas8(valoreCorretto, 0);
		return valoreCorretto;
	}

	private double calcolaValoreCorretto(double valore) {
		double valoreCorretto = valore * (1 + getCoeff_CASSA_TOT());
		valoreCorretto = CalcoliUtili.roundSas8(valoreCorretto, 0);
		return valoreCorretto;
	}
	
    private double calcolaCoeff_CASSA_TOT(Calcolo calcolo, double coeff_CASSA, double coeff_B2B, double coeff_B2PA) throws Exception{
		double Quota_B2B = calcolaQuota_B2B(calcolo);
		double Quota_B2PA = calcolaQuota_B2PA(calcolo);
		double Coeff_TOT_SETT = calcolaCoeff_TOT_SETT(calcolo);
		double Coeff_TOT_TERR = calcolaCoeff_TOT_TERR(calcolo);
    	// Only the B2B and B2PA coefficients are weighted by shares; the sector and territorial
    	// terms enter already weighted. For example, 0.01 + 0.02·0.5 + 0.04·0.25 + 0.003 + 0.002
    	// gives 0.035.
    	double Coeff_CASSA_TOT = coeff_CASSA + coeff_B2B * Quota_B2B + coeff_B2PA * Quota_B2PA + Coeff_TOT_SETT + Coeff_TOT_TERR;
    	return Coeff_CASSA_TOT;
    }
    
	private double calcolaQuota_B2B(Calcolo calcolo) throws Exception {
		double Quota_B2B = 0;
		double volumeAffari = calcolo.getDoubleValue(VOLUME_AFFARI);
		if (volumeAffari > 0) {
			// Capped at 1. For example, (30000 + 10000 + 20000) / 100000 gives 0.6.
			Quota_B2B = Math.min(1, (calcolo.getDoubleValue(OPE_IMP_VS_SOGGETTI_IVA_EURO)
					+ calcolo.getDoubleValue(OPE_CON_REVERSE_CHANGE_EURO)
					+ calcolo.getDoubleValue(OPE_VS_PA_17_TER_EURO)) / volumeAffari);
			Quota_B2B = CalcoliUtili.roundSas8(Quota_B2B, 8);
		}
		return Quota_B2B;
	}
	
	private double calcolaQuota_B2PA(Calcolo calcolo) throws Exception {
		double Quota_B2PA = 0;
		double volumeAffari = calcolo.getDoubleValue(VOLUME_AFFARI);
		if (volumeAffari > 0) {
			// For example, 20000 / 100000 gives 0.2, and the result is capped at 1 when the PA
			// operations exceed the business volume.
			Quota_B2PA = Math.min(1, calcolo.getDoubleValue(OPE_VS_PA_17_TER_EURO) / volumeAffari);
			Quota_B2PA = CalcoliUtili.roundSas8(Quota_B2PA, 8);
		}
		return Quota_B2PA;
	}
	
	private double calcolaCoeff_TOT_SETT(Calcolo calcolo) throws Exception {
		//Caricamento dei coefficienti correttivi settoriali alla cassa.
		String codiceStudio = calcolo.getCodiceStudio();
		// Map from cluster number, as a string starting at "1", to that cluster's sector
		// coefficient.
		Map<String, Double> mappaCoeffSett = caricaCoeffCassaPonderazione(codiceStudio, GericoCassaConstants.SUFFISSO_CORR_SETT_CASSA);
		
		//Ponderazione con le probabilita' di appartenenza ai cluster
		ProbabilitaAppartenenzaCluster probabilitaAppartenenzaCluster = new ProbabilitaAppartenenzaCluster();
		// Each probability at list index i is paired with the map key i+1 in calcoloPonderato.
		List<Double> probabilita = probabilitaAppartenenzaCluster.calcolaProbabilitaAppartenenzaCluster(calcolo);
		double Coeff_TOT_SETT = calcoloPonderato(mappaCoeffSett, probabilita);		
		return Coeff_TOT_SETT;
	}
	
	private double calcolaCoeff_TOT_TERR(Calcolo calcolo) throws Exception {
		//Caricamento dei coefficienti correttivi territoriali alla cassa.
		String codiceStudio = calcolo.getCodiceStudio();
		Map<String, Double> mappaCoeffTerr = caricaCoeffCassaPonderazione(codiceStudio, GericoCassaConstants.SUFFISSO_CORR_TERR_CASSA);
		
		//Ponderazione con la quota territoriale
		TerritorialitaCrisiV2018 territorialitaCrisiV2018 = new TerritorialitaCrisiV2018();
		// Territorial weights, paired with the map keys in the same 1-based way as the cluster
		// probabilities.
		double[] ponderazioneTerritoriale = territorialitaCrisiV2018.calcolaPonderazioneTerritoriale(calcolo, "_corr3_terr_comune", false);
		double Coeff_TOT_TERR = calcoloPonderato(mappaCoeffTerr, ponderazioneTerritoriale);
		return Coeff_TOT_TERR;
	}
	
	private double calcoloPonderato(Map<String, Double> mappaCoef, double[] valoriPonderazione) {
		List<Double> listaValoriPonderazione = new ArrayList<Double>();
		// Boxes the array into a list so that both weightings share one summing routine.
		for (double valore:valoriPonderazione) {
			listaValoriPonderazione.add(valore);
		}
		return calcoloPonderato(mappaCoef, listaValoriPonderazione);
	}
	
	private double calcoloPonderato(Map<String, Double> mappaCoef, List<Double> valoriPonderazione) {
		double valore = 0;
		for (int index=0;index<valoriPonderazione.size(); index++) {
			// Keys are 1-based strings. A missing key adds nothing, and keys beyond the list
			// length are never read. For example, weights [0.7, 0.3] with {"1":0.01, "2":0.02}
			// give 0.013.
			Double dCoeff = mappaCoef.get(String.valueOf(index+1));
			if (dCoeff != null) {
				double pond = valoriPonderazione.get(index);
				valore += pond * dCoeff;
			}
		}
		return valore;
	}

	private List<String> caricaCoeffCassa(String codiceStudio) throws Exception {
		String name = creaNomeFileCassa(codiceStudio, GericoCassaConstants.SUFFISSO_COEFF_CASSA);
		
		InputStreamResourcesService<List<List<String>>> resourceSvc = new InputStreamResourcesService<List<List<String>>>();
		// The separator pattern \\* matches a literal asterisk when used as a regular expression.
		BasicCsvCodec codec = new BasicCsvCodec("\\*");
		List<List<String>> resource = resourceSvc.getResource(name, codec);
		
		// Exactly one row is required; a null, empty or multi-row result throws with the study
		// code in the message.
		if(resource!=null && resource.size()==1){
			return resource.get(0);
		}else{
			StringBuilder sbMsg = new StringBuilder("Problemi nel caricamento della tabella con i coefficienti di cassa per lo studio ");
			sbMsg.append(codiceStudio);
			throw new CaricatoreRisorsaException(sbMsg.toString());
		}
	}
    
    private Map<String, Double> caricaCoeffCassaPonderazione(String codiceStudio, String suffisso) throws Exception{
    	//Lettura della tabella dei coefficienti correttivi cassa

		String nome = creaNomeFileCassa(codiceStudio, suffisso);
		
		// Column 1 is used as the key and column 2 as the value.
		ChiaveValoreDoubleCodecV2 coeffCodec = new ChiaveValoreDoubleCodecV2("\\*", 1, 2);
		InputStreamResourcesService<Map<String, Double>> coeffISSvc = new InputStreamResourcesService<Map<String, Double>>();
		return coeffISSvc.getResource(nome, coeffCodec);
    }
    
    /**
     * Builds DIR_CASSA/<code>/<code><suffix> from the lowercased study code. For example, "AB12"
     * with SUFFISSO_COEFF_CASSA gives .../cassa/ab12/ab12_coeff_cassa.txt.
     */
    private String creaNomeFileCassa(String codiceStudio, String suffisso) {
		String codiceStudioLC = codiceStudio.toLowerCase();
		StringBuilder sbFilePath = new StringBuilder();
		sbFilePath.append(GericoCassaConstants.DIR_CASSA);
		// Ensures exactly one slash after the directory, whether or not DIR_CASSA ends with one.
		if (!GericoCassaConstants.DIR_CASSA.endsWith("/")) {
			sbFilePath.append("/");
		}
		sbFilePath.append(codiceStudioLC);
		sbFilePath.append("/");
		sbFilePath.append(codiceStudioLC);
		sbFilePath.append(suffisso);
		return sbFilePath.toString();
    }

	@Override
	public boolean isApplicabileCorrettivoCassa() {
		// Delegates to the static check using the Calcolo given at construction.
		return isApplicabileCorrettivoCassa(mCalcolo);
	}

	/**
	 * Applicable only for models outside the listed set and when the cash regime option field
	 * equals 0. It reads only the position, so it can be asked without loading the cassa files.
	 */
	public static boolean isApplicabileCorrettivoCassa(Calcolo calcolo) { 
		// ------------------------------------------------------------------------//
		// 1. Regime contabilità NON cassa
		// 2. Modelli 1,2,4,5,7,8,9 -> NON gestiti
		// ------------------------------------------------------------------------//
		
		int modello = Integer.parseInt((String) calcolo.getPosizione().get("ModelloDichiarazione"));
		// Models 1, 2, 4, 5, 7, 8 and 9 are rejected; every other number falls through. A
		// non-numeric model throws NumberFormatException.
		switch (modello) {
			case 1:
			case 2:
			case 4:
			case 5:
			case 7:
			case 8:
			case 9:
				return false;
			}
		
		// 1. Regime contabilità cassa
		double opzRegimeCassa = Double.valueOf((String) calcolo.getPosizione().get(OPZ_REGIME_CASSA_REGISTR_SN));
		// Any non-zero value, including fractions, rejects the correction.
		if (opzRegimeCassa != 0) {
			return false;
		}

		return true;
	}    
}
