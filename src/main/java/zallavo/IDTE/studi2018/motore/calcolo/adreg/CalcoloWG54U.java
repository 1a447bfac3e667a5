/*
 * Builds the input variables of one study calculation from a position of field codes that the
 * constructor hands to the superclass and that getDoubleValue reads. getAD turns D and E fields
 * and local-unit aggregates into a vector of doubles, and getRegressione builds regression
 * variables from machine counts scaled by the monthly weighting and from total costs. Seasonal
 * weighting is driven by field B01001 of the local units. The apparecchi methods split revenues
 * plus aggi by percentage fields between machines with and without cash winnings.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.PonderazioneStagionale;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.stagionale.CalcoloPonderazioneStagionaleQuadroMultiplo;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.stagionale.ICalcoloPonderazioneStagionale;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IApparecchiVincita;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Each variable vector's meaning rests on the order of its add calls, so inserting or reordering
 * entries shifts every later position.
 */
public class CalcoloWG54U extends CalcoloV2016 implements IApparecchiVincita,
	IStudioConPonderazioneStagionale {

    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG54U 2015 - Versione 1_3.xls";

    /**
     * The position table is kept by the superclass and is the source of every field value read
     * below.
     */
    public CalcoloWG54U(Hashtable posizione) throws Exception {
	super(posizione);
    }

    /**
     * Returns values only, with no names, so the caller must rely on this exact order: D00801,
     * D01101, D01201, E01001, two local-unit sums, then the derived totals and flags.
     */
    public Vector getAD() throws Exception {
	Vector<Double> variabiliAD = new Vector<Double>();

	double D00101 = getDoubleValue("D00101");
	double D00201 = getDoubleValue("D00201");
	double D00301 = getDoubleValue("D00301");
	double D00401 = getDoubleValue("D00401");
	double D00501 = getDoubleValue("D00501");
	double D00601 = getDoubleValue("D00601");

	double D00801 = getDoubleValue("D00801");

	double D01101 = getDoubleValue("D01101");
	double D01201 = getDoubleValue("D01201");

	double E00102 = getDoubleValue("E00102");
	double E00202 = getDoubleValue("E00202");
	double E00302 = getDoubleValue("E00302");

	double E00502 = getDoubleValue("E00502");
	double E00602 = getDoubleValue("E00602");

	double E00702 = getDoubleValue("E00702");
	double E00802 = getDoubleValue("E00802");

	double E00902 = getDoubleValue("E00902");
	double E01001 = getDoubleValue("E01001");

	double E01102 = getDoubleValue("E01102");

	double MODATT_SERVIZIO_BAR_RISTOR_P = D00801;
	variabiliAD.add(MODATT_SERVIZIO_BAR_RISTOR_P);

	double QCD_APP_BILIARDI_P = D01101;
	variabiliAD.add(QCD_APP_BILIARDI_P);

	double QCD_PISTA_BOWLING_P = D01201;
	variabiliAD.add(QCD_PISTA_BOWLING_P);

	double QE_PISTA_BOWLING_N = E01001;
	variabiliAD.add(QE_PISTA_BOWLING_N);

	double CUM_MAG_MQ = getSommaUnitaLocali("B00601");
	variabiliAD.add(CUM_MAG_MQ);

	double CUM_UFF_MQ = getSommaUnitaLocali("B00301");
	variabiliAD.add(CUM_UFF_MQ);

	double GES_PROP = D00301 + D00401;
	variabiliAD.add(GES_PROP);

	double GES_TERZ = D00101 + D00201;
	variabiliAD.add(GES_TERZ);

	// Sums the E..02 fields except E00402 and E01002.
	double QED1D2 = E00102 + E00202 + E00302 +

	E00502 + E00602

	+ E00702 + E00802

	+ E00902 +

	E01102;

	variabiliAD.add(QED1D2);

	double SAL_GIOC = D00501 + D00601;
	variabiliAD.add(SAL_GIOC);

	// Set to 1 only when both game-room fields and bar service are positive, e.g. SAL_GIOC 2 with
	// D00801 0 gives 0.
	double SAL_GIOC_BAR_FL = 0.0;
	if (SAL_GIOC > 0.0 && D00801 > 0.0) {
	    SAL_GIOC_BAR_FL = 1.0;
	}
	variabiliAD.add(SAL_GIOC_BAR_FL);

	// STAGIO counts local units whose B01001 falls in 0..186, and CUM_DAYS_N is the largest
	// B01001. The flag needs both at least one unit in range and a maximum of at most 186: units
	// with 120 and 200 days give STAGIO 1 but a maximum of 200, so the flag stays 0.
	double STAGIO = getConteggioUnitaLocaliConCampoCompreso("B01001", 0, 186, false, true);
	double CUM_DAYS_N = getMaxUnitaLocali("B01001", "B01001");
	double STAGIO_ALL_SN = 0.0;
	if ((STAGIO > 0.0) && (CUM_DAYS_N <= 186)) {
	    STAGIO_ALL_SN = 1.0;
	}
	variabiliAD.add(STAGIO_ALL_SN);

	return variabiliAD;
    }

    public Vector getRegressione() throws Exception {
	Vector<Double> variabiliReg = new Vector<Double>();

	// Every machine-count variable below is multiplied by this weighting, while the cost variables
	// are not.
	double pond = getPonderazioneMesi();

	double E00101 = getDoubleValue("E00101");

	double E00201 = getDoubleValue("E00201");
	double E00301 = getDoubleValue("E00301");
	double E00401 = getDoubleValue("E00401");
	double E00501 = getDoubleValue("E00501");
	double E00601 = getDoubleValue("E00601");
	double E00701 = getDoubleValue("E00701");
	double E00801 = getDoubleValue("E00801");
	double E00901 = getDoubleValue("E00901");
	double E01001 = getDoubleValue("E01001");
	double E01101 = getDoubleValue("E01101");

	double CVPROD_POS_EURO = 0.0;

	// A KNNUCV of "-1" means the value is computed through getCvProd. Any other value, or no entry
	// at all, is read directly as a field.
	if ((getPosizione().get("KNNUCV") != null) && (getPosizione().get("KNNUCV").toString().equalsIgnoreCase("-1"))) {
	    CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
	} else {
	    // controllare il default
	    CVPROD_POS_EURO = getDoubleValue("KNNUCV");
	}

	double R_TOT_COSTI = getCosti().getTOT_COSTI(CVPROD_POS_EURO);

	// Splits E00101 into bands. With E00101 45 and pond 1, this gives min(15, 70) = 15, F10 gives
	// 10, F100 45, F30 30, O10 35 and O100 0.
	double R_GCOMMA6_30_100 = MIN(MAX(E00101 - 30, 0), (100 - 30)) * pond;
	variabiliReg.add(R_GCOMMA6_30_100);

	double R_GCOMMA6_F10 = MIN(E00101, 10) * pond;
	variabiliReg.add(R_GCOMMA6_F10);

	double R_GCOMMA6_F100 = MIN(E00101, 100) * pond;
	variabiliReg.add(R_GCOMMA6_F100);

	double R_GCOMMA6_F30 = MIN(E00101, 30) * pond;
	variabiliReg.add(R_GCOMMA6_F30);

	double R_GCOMMA6_O10 = MAX(E00101 - 10, 0) * pond;
	variabiliReg.add(R_GCOMMA6_O10);

	double R_GCOMMA6_O100 = MAX(E00101 - 100, 0) * pond;
	variabiliReg.add(R_GCOMMA6_O100);

	double R_QE_APP_ART110C6_N = E00101 * pond;
	variabiliReg.add(R_QE_APP_ART110C6_N);

	double R_QE_APP_BILIARDI_N = E00401 * pond;
	variabiliReg.add(R_QE_APP_BILIARDI_N);

	// Leaves out E00101, billiards E00401 and bowling E01001, which have their own variables. The
	// total on the next line adds back only E00101.
	double R_QE_APP_NOCOMMA6 = (E00201 + E00301 + E00501 + E00601 + E00701 + E00801 + E00901 + E01101) * pond;
	variabiliReg.add(R_QE_APP_NOCOMMA6);

	double R_QE_APP_TUTTI = (E00101 + E00201 + E00301 + E00501 + E00601 + E00701 + E00801 + E00901 + E01101) * pond;
	variabiliReg.add(R_QE_APP_TUTTI);

	double R_QE_PISTA_BOWLING_N = E01001 * pond;
	variabiliReg.add(R_QE_PISTA_BOWLING_N);

	// The municipal differential comes from diffsgcomp7.txt keyed on B00101 and is rounded to 4
	// decimals before it scales the partner count.
	double DF2RET = getSommaDifferenzialiComunali("diffsgcomp7.txt", "B00101", new String[] { "B00101" }, true);
	DF2RET = CalcoliUtili.roundSas8(DF2RET, 4);

	INumeroAddetti numAdd = getNumeroAddetti();
	double R_SOCI_COL_RETR = numAdd.getSOCI_COL_N(this) * DF2RET;
	variabiliReg.add(R_SOCI_COL_RETR);

	// Caps total costs, e.g. 45000 gives 40000 here and 45000 on the next cap.
	double R_TOTCOSTI_MIN_40 = MIN(R_TOT_COSTI, 40000);
	variabiliReg.add(R_TOTCOSTI_MIN_40);

	double R_TOTCOSTI_MIN_50 = MIN(R_TOT_COSTI, 50000);
	variabiliReg.add(R_TOTCOSTI_MIN_50);

	variabiliReg.add(R_TOT_COSTI);

	double R_TOT_COSTI_98 = potenza(R_TOT_COSTI, 0.98);
	variabiliReg.add(R_TOT_COSTI_98);

	// The MAX keeps the argument at least 1, so zero or negative costs yield 0 rather than an
	// undefined logarithm.
	double R_TOT_COSTI_LOG = LOG10(MAX(1, R_TOT_COSTI));
	variabiliReg.add(R_TOT_COSTI_LOG);

	return variabiliReg;
    }

    /**
     * Declares progressive 12 of the regression vector for separate handling, so it depends on the
     * add order in getRegressione.
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
	return new int[] { 12 };
    }

    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
	// Ventile ranges use the provincial table sgprovtr.txt keyed on B00101.
	return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[] { "B00101" },
		true, true);
    }

    /**
     * Builds a new weighting object on each call, combining this calculation with the B01001-based
     * calculator.
     */
    public IPonderazione getPonderazioneStagionale() throws Exception {

	ICalcoloPonderazioneStagionale calcoloPondStagQM = getCalcoloPonderazioneStagionale();

	return new PonderazioneStagionale(this, calcoloPondStagQM);
    }

    public ICalcoloPonderazioneStagionale getCalcoloPonderazioneStagionale() throws Exception {

	return new CalcoloPonderazioneStagionaleQuadroMultiplo("B01001");
    }

    /**
     * Adds three percentage fields, D01101, D01201 and D01301, and applies their sum once to
     * revenues plus aggi.
     */
    public double getRicaviSenzaVincitaInDenaro() throws Exception {

	double D01101 = getDoubleValue("D01101");
	double D01201 = getDoubleValue("D01201");
	double D01301 = getDoubleValue("D01301");

	return calcolaRicaviPerApparecchi(D01101 + D01201 + D01301);
    }

    public double getNumeroApparecchiSenzaVincitaInDenaro() throws Exception {

	double E00201 = getDoubleValue("E00201");
	double E00301 = getDoubleValue("E00301");
	double E00401 = getDoubleValue("E00401");
	double E00501 = getDoubleValue("E00501");
	double E00601 = getDoubleValue("E00601");
	double E00701 = getDoubleValue("E00701");
	double E00801 = getDoubleValue("E00801");
	double E00901 = getDoubleValue("E00901");
	double E01001 = getDoubleValue("E01001");
	double E01101 = getDoubleValue("E01101");

	// Unlike the regression's NOCOMMA6 variable, this count includes billiards E00401 and bowling
	// E01001, and it excludes the comma-6 machines of E00101.
	return E00201 + E00301 + E00401 + E00501 + E00601 + E00701
		+ E00801 + E00901 + E01001 + E01101;
    }

    public double getRicaviConVincitaInDenaro() throws Exception {

	double D01001 = getDoubleValue("D01001");

	return calcolaRicaviPerApparecchi(D01001);
    }

    public double getNumeroApparecchiArt110comma6() throws Exception {

	return getDoubleValue("E00101");
    }

    /**
     * Treats the argument as a percentage, e.g. revenues 80000, aggi 20000 and 25 give 25000.
     */
    private double calcolaRicaviPerApparecchi(double percentuali) throws Exception {
	double Ricavi = getRicavi().getRicavi();
	double Aggi = getAggi().getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();

	// quota percentuale di ricavi e aggi
	return ((Ricavi + Aggi) * percentuali) / 100;
    }
}
