/*
 * Builds the inputs for one study calculation: a one-element AD vector holding 1.0, and eleven
 * regression variables computed from declaration fields read through getDoubleValue.
 * getRegressione loads provincial minimum unit amounts, passes them with the incarichi-totals map
 * to PresenzaAssenzaMinimi2016 for the first variable, then weights each activity count by the
 * larger of its declared revenue per unit and its provincial minimum. The time variable depends on
 * the isCodFisc branch and is scaled by a rounded provincial differential. The class also supplies
 * the ventile range settings, the old hours and weeks field codes, and the same PESO share through
 * getPesoTotaleIncarichi.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2018.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2018.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPesoTotaleIncarichi;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2018.motore.calcolo.minimi.cluster.PresenzaAssenzaMinimi2016;
import zallavo.IDTE.studi2018.motore.calcolo.minimi.provinciali.MinimiProvinciali;
import zallavo.IDTE.studi2018.motore.calcolo.territorialita.RaccordoProvincieSardegna;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegioneConRaccordo;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.ICaricatoreComuneProvinciaRegione;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * 
 Specifica Tecnica YK01U 2016 - Versione 1_1.xlsx
*/
public class CalcoloYK01U extends CalcoloV2016  implements IStudioConOreSettimane, IPesoTotaleIncarichi {

	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica YK01U 2016 - Versione 1_1.xlsx";



	/**
	 * Passes the position table unchanged to the superclass, which serves the field values read by
	 * getDoubleValue.
	 */
	public CalcoloYK01U(Hashtable pPosizioneSuCDCorrente) throws Exception {
		super(pPosizioneSuCDCorrente);
	}
	
	
	/**
	 * The AD part has only a constant term: the vector holds the single value 1.0.
	 */
	@Override
	public Vector getAD() throws Exception {
		Vector<Double> variabiliAD = new Vector<Double>();
	
		double TEST = 1.0;
		variabiliAD.add(TEST);
		
		return variabiliAD;
	}	
	
	/** variabili di regressione, in ordine di posizione */
	public Vector getRegressione() throws Exception {

		Vector<Double> variabiliReg = new Vector<Double>();

		double D00701 = getDoubleValue("D00701");
		double D00702 = getDoubleValue("D00702");
		double D00703 = getDoubleValue("D00703");

		double D00301 = getDoubleValue("D00301");
		double D00302 = getDoubleValue("D00302");
		double D00303 = getDoubleValue("D00303");

		double D00501 = getDoubleValue("D00501");
		double D00502 = getDoubleValue("D00502");
		double D00503 = getDoubleValue("D00503");

		double G00801 = getDoubleValue("G00801");
		double G00901 = getDoubleValue("G00901");

		double D00802 = getDoubleValue("D00802");
		double D00803 = getDoubleValue("D00803");

		double D00902 = getDoubleValue("D00902");
		double D00903 = getDoubleValue("D00903");

		double G00501 = getDoubleValue("G00501");
		double G00601 = getDoubleValue("G00601");
		
		
		double G00701 = getDoubleValue("G00701");
		

		double Z00101 = getDoubleValue("Z00101");
		double Z00102 = getDoubleValue("Z00102");
		double Z00103 = getDoubleValue("Z00103");

		double Z00301 = getDoubleValue("Z00301");
		double Z00302 = getDoubleValue("Z00302");
		double Z00303 = getDoubleValue("Z00303");

		double Z00501 = getDoubleValue("Z00501");
		double Z00502 = getDoubleValue("Z00502");
		double Z00503 = getDoubleValue("Z00503");

		double Z01301 = getDoubleValue("Z01301");
		double Z01302 = getDoubleValue("Z01302");
		double Z01303 = getDoubleValue("Z01303");

		double G00101 = getDoubleValue("G00101");

		// Each pair is a whole percentage plus hundredths of a percent, so D00802=40, D00803=50,
		// D00902=10, D00903=0 gives (40+0.5+10+0)/100 = 0.505.
		double PESO =  (D00802 + D00803/100 + D00902 + D00903/100) /100;
		
		/* si usa il minimo provinciale */
		RaccordoProvincieSardegna raccordoProvincieSardegna = new RaccordoProvincieSardegna(mCorrispondenzaRisorseStudio);
		// The Sardinia province mapping feeds the loader, so municipalities resolve to provinces
		// through that mapping before the minimums are looked up by B00101.
		Map<String, String> raccordoProvincie = raccordoProvincieSardegna.getMappaRaccordo();
		ICaricatoreComuneProvinciaRegione  caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegioneConRaccordo(raccordoProvincie) ;
		
		MinimiProvinciali minimiProvinciali = new MinimiProvinciali();
		Map<String,Double> mappaMinimiProvinciali = minimiProvinciali.getMinimiProvinciali(
				this, "YK01U_MINIMI_PROV_V1.txt",
				caricatoreComuneProvinciaRegione,
				"B00101", new String[]{"B00101"}, true, true);
		
		// Each get result is unboxed to double, so a key missing from the minimums map throws a
		// NullPointerException here.
		double CU_STES_ATTO_EFF_MIN = mappaMinimiProvinciali.get("MODATT_STES_ATTO_EFF_PR"); 
		double CU_TRASF_IMMOB_EFF_MIN = mappaMinimiProvinciali.get("MODATT_TRASF_IMMOB_EFF_PR");  
		double CU_REG_TESTAM_EFF_MIN = mappaMinimiProvinciali.get("MODATT_REG_TESTAM_EFF_PR");  
		double CU_QZ_MODATT_ATT_OBB_MIN = mappaMinimiProvinciali.get("QZ_MODATT_ATT_OBB_PR");  
		double CU_QZ_MODATT_VERBALI_MIN = mappaMinimiProvinciali.get("QZ_MODATT_VERBALI_PR");  
		double CU_QZ_MODATT_ATT_RIN_MIN = mappaMinimiProvinciali.get("QZ_MODATT_ATT_RIN_PR");  
		double CU_QZ_MODATT_PROCURE_MIN = mappaMinimiProvinciali.get("QZ_MODATT_PROCURE_PR");  
		
		// Maps each incarichi-count name to the field code holding that count. It is used only by
		// the getAltro call below.
		Map<String,String> mappaCorrispondenzaTotaliIncarichi = caricaMappaCorrispondenzaTotaliIncarichi();

		PresenzaAssenzaMinimi2016 presenzaAssenzaMinimi = new  PresenzaAssenzaMinimi2016();
		// Only the first element of the returned array enters the regression, as variable 1.
		double[] ALTRO =  presenzaAssenzaMinimi.getAltro(this, "YK01U_MINIMI_V1.txt", mappaCorrispondenzaTotaliIncarichi, mappaMinimiProvinciali, G00101);
		double ALTRO_1 = ALTRO[0];
		variabiliReg.add(ALTRO_1);


		/* 2 ***/
		double MODATT_REG_TESTAM_EFF_W = 0;
		// The count check avoids dividing by zero. For example, G00101=100000, D00702=20, D00703=0
		// and D00701=10 give 2000 per unit; with a minimum of 1500 the MAX keeps 2000, and
		// 2000/261*10 ≈ 76.6.
		if(G00101 > 0 && D00701 > 0) {
			MODATT_REG_TESTAM_EFF_W = D00701 * ( (MAX(G00101 * (  (D00702+ D00703/100) / 100) / D00701, CU_REG_TESTAM_EFF_MIN)) /261);
		}
		variabiliReg.add(MODATT_REG_TESTAM_EFF_W);

		
		/* 3 ***/
		double MODATT_STES_ATTO_EFF_W = 0;
		if(G00101 > 0 && D00301 > 0) {
			// Same pattern as variable 2, with D00301 as the count and 160 as the divisor.
			MODATT_STES_ATTO_EFF_W = D00301* ( (MAX(G00101 * (  (D00302+ D00303/100) / 100) / D00301, CU_STES_ATTO_EFF_MIN)) /160 );
		}
		variabiliReg.add(MODATT_STES_ATTO_EFF_W);
		
		
 		/* 4 ***/
		double MODATT_TRASF_IMMOB_EFF_W = 0;
		if(G00101 > 0 && D00501 > 0) {
			// Same pattern with D00501 as the count and 756 as the divisor. When G00101 or D00501
			// is zero, the variable stays 0.
			MODATT_TRASF_IMMOB_EFF_W = D00501* ( (MAX(G00101 * (  (D00502+ D00503/100) / 100) / D00501, CU_TRASF_IMMOB_EFF_MIN)) /756 );
		}
		variabiliReg.add(MODATT_TRASF_IMMOB_EFF_W);

		
		
		/* 5 ***/
		double P_CONS_ALTRO_EURO = (G00801 + G00901) * PESO;
		variabiliReg.add(P_CONS_ALTRO_EURO);
		
		/* 6 ***/
		double P_SPS_DIP_COCO_TERZI_EURO = (G00501 + G00601 + G00701) * PESO;
		variabiliReg.add(P_SPS_DIP_COCO_TERZI_EURO);
		
		// TEMPO is 0 only if neither branch assigns it; both branches below always set it.
		double TEMPO = 0;
		double FAT_CORR = 0;
		// The individual case uses a fixed argument of 1.0. The other case reads A00601_PROF_NEW
		// and passes it both to the association factor and into TEMPO.
		if (isCodFisc()) {
			FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
			FAT_CORR = fci.calcola(this, this, 1.0);
			// For example, FAT_CORR=0.8 gives TEMPO=1920.
			TEMPO = FAT_CORR *2400;
		} else {
			double A00601_PROF_NEW = getDoubleValue("A00601_PROF_NEW");
			FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
			FAT_CORR = fca.calcola(this, this, A00601_PROF_NEW);
			// For example, FAT_CORR=0.8 and A00601_PROF_NEW=2 give TEMPO=3840.
			TEMPO =  FAT_CORR * 2400 * A00601_PROF_NEW;
		}
		
		
		double DF2RED = getSommaDifferenzialiProvinciali("diffprovredd.txt", "B00101", new String[]{"B00101"}, false, true);
		
		// The differential is rounded to four decimals before it multiplies TEMPO, so the variable
		// uses the rounded value.
		DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);

		/* 7 ***/
		double P_TEMPO_REDD =  TEMPO * PESO * DF2RED;
		// Continuing the examples, TEMPO=1920, PESO=0.505 and DF2RED=1.1 give 1066.56.
		variabiliReg.add(P_TEMPO_REDD);

		
		

 		/* 8 ***/
		double WZ01_EFF_W = 0;
		// Variables 8 to 11 repeat the per-unit MAX pattern on the Z fields, each with its own
		// provincial minimum and divisor (375, 647, 50, 50).
		if(G00101 > 0 && Z00101 > 0) {
			WZ01_EFF_W = Z00101* ( (MAX(G00101 * (  (Z00102+ Z00103/100) / 100) / Z00101, CU_QZ_MODATT_ATT_OBB_MIN)) /375 );
		}
		variabiliReg.add(WZ01_EFF_W);
		
 		/* 9 ***/
		double WZ03_EFF_W = 0;
		if(G00101 > 0 && Z00301 > 0) {
			// The revenue share is (Z00302 + Z00303/100)/100 of G00101, divided by the Z00301
			// count before the MAX against the minimum.
			WZ03_EFF_W = Z00301* ( (MAX(G00101 * (  (Z00302+ Z00303/100)/100) / Z00301, CU_QZ_MODATT_VERBALI_MIN)) /647 );
		}
		variabiliReg.add(WZ03_EFF_W);
		
 		/* 10 ***/
		double WZ05_EFF_W = 0;
		if(G00101 > 0 && Z00501 > 0) {
			WZ05_EFF_W = Z00501* ( (MAX(G00101 * (  (Z00502+ Z00503/100) /100) / Z00501, CU_QZ_MODATT_ATT_RIN_MIN)) /50 );
		}
		variabiliReg.add(WZ05_EFF_W);
	
		
		/* 11 ***/
		double WZ13_EFF_W = 0;
		if(G00101 > 0 && Z01301 > 0) {
			// Uses the same divisor as variable 10 but a different count field and minimum.
			WZ13_EFF_W = Z01301* ( (MAX(G00101 * (  (Z01302+ Z01303/100)/100) / Z01301, CU_QZ_MODATT_PROCURE_MIN)) /50 );
		}
		variabiliReg.add(WZ13_EFF_W);
		
		
		// The order of the add calls sets the variable positions, which the numbered comments
		// follow from 1 to 11.
		return variabiliReg;
	}
	
	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Returning null means no regression variable is split out.
		return null;  /* nessuno scorporo */
	}


	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		// The ventile ranges are read from sgprovtr.txt and located by the province in B00101,
		// with the same key arrangement used for the minimums and differentials.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni(
				"sgprovtr.txt",
				"B00101", 
				new String[]{ "B00101" }, 
				true, 
				true);
	}	 

	
	// Implementazione di IStudioConOreSettimane 
	@Override
	public String getCodiceOldCampoOreSettimanali() {
		// Old field code for weekly hours, supplied for IStudioConOreSettimane.
		return "D02801";
	}
	
	@Override
	public String getCodiceOldCampoSettimaneNellAnno() {
		// Old field code for weeks in the year, supplied for IStudioConOreSettimane.
		return "D02901";
	}
	
	
	/**
	 * Builds a new map on each call. The keys name count totals and the values are the field codes
	 * holding them.
	 */
	private Map<String,String> caricaMappaCorrispondenzaTotaliIncarichi() {
	
		Map<String,String> mappa = new HashMap<String, String>();
		mappa.put("MODATT_COSTITUZ_SC_EFF_N", "D00101");
		mappa.put("MODATT_COSTITUZ_ASS_EFF_N", "D00201");
		mappa.put("MODATT_STES_ATTO_EFF_N", "D00301");
		mappa.put("MODATT_TRASF_IMMOB_EFF_N", "D00501");
		mappa.put("MODATT_MUTUO_FIN_EFF_N", "D00601");
		mappa.put("MODATT_REG_TESTAM_EFF_N","D00701");
		mappa.put("QZ_MODATT_ATT_OBB_N","Z00101");
		mappa.put("QZ_MODATT_ATT_NOT_N", "Z00201");
		mappa.put("QZ_MODATT_VERBALI_N", "Z00301");
		mappa.put("QZ_MODATT_CONV_MAT_N", "Z00401");
		mappa.put("QZ_MODATT_ATT_RIN_N", "Z00501");
		mappa.put("QZ_MODATT_ATT_DIC_N", "Z00601");
		mappa.put("QZ_MODATT_SVINC_IPOT_N", "Z00901");
		mappa.put("QZ_MODATT_PROCURE_N", "Z01301");

		return mappa;
	}


	@Override
	public double getPesoTotaleIncarichi() throws Exception {
		double D00802 = getDoubleValue("D00802");
		double D00803 = getDoubleValue("D00803");

		double D00902 = getDoubleValue("D00902");
		double D00903 = getDoubleValue("D00903");
    	// Same formula as PESO in getRegressione; both must change together to stay consistent.
    	double PESO =  (D00802 + D00803/100 + D00902 + D00903/100) /100;
    	return PESO;
	}


	

}
