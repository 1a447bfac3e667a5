package zallavo.IDTE.studi2018.motore.crisi.efficienzaproduttiva;

import zallavo.IDTE.studi2018.libreria.gerico.numeroaddetti.NumeroAddetti;
import zallavo.IDTE.studi2018.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.NumeroAddetti2;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2018.motore.crisi.common.Annualita;
import zallavo.IDTE.studi2018.motore.crisi.io.LettoreCorrettivi;
import zallavo.IDTE.studi2018.motore.crisi.numeroaddetti.quadropersonale.MattoneCrisiUtil;
import zallavo.IDTE.studi2018.motore.crisi.numeroaddetti.quadropersonale.NumeroAddettiK26K28;

import it.zallavo.entrate.sds.v2018.math.parser.simple.IParserMatematico;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Questa classe effettua il calcolo della <b>VAR_EFF</b>, confrontando il livello di efficienza produttiva
 * dell&rsquo;annualità corrente (<b>{@link Annualita#ANNUALITA_CORRENTE}</b>) con quello delle annualità precedenti
 * (<b>{@link Annualita#ANNUALITA_1AP}</b>, <b>{@link Annualita#ANNUALITA_2AP}</b>,
 * <b>{@link Annualita#ANNUALITA_3AP}</b>).
 *
 */
public class EfficienzaProduttiva {

    // Costanti per i ricavi/compensi
    public static final String RIC_CONG_1AP_EURO = "RIC_CONG_1AP_EURO";
    private static final String RIC_CONG_2AP_EURO = "RIC_CONG_2AP_EURO";
    private static final String RIC_CONG_3AP_EURO = "RIC_CONG_3AP_EURO";

    /**
     * The order of every *_AP_EURO array must stay 1AP, 2AP, 3AP, because the arrays are read by
     * annualita.indice.
     */
    private static final String[] RIC_CONG_AP_EURO = new String[] { RIC_CONG_1AP_EURO, RIC_CONG_2AP_EURO,
            RIC_CONG_3AP_EURO };

    private static final String EI_FINIT_1AP_EURO = "EI_FINIT_1AP_EURO";
    private static final String EI_FINIT_2AP_EURO = "EI_FINIT_2AP_EURO";
    private static final String EI_FINIT_3AP_EURO = "EI_FINIT_3AP_EURO";

    private static final String[] EI_FINIT_AP_EURO = new String[] { EI_FINIT_1AP_EURO, EI_FINIT_2AP_EURO,
            EI_FINIT_3AP_EURO };

    private static final String EI_PRIME_PROD_1AP_EURO = "EI_PRIME_PROD_1AP_EURO";
    private static final String EI_PRIME_PROD_2AP_EURO = "EI_PRIME_PROD_2AP_EURO";
    private static final String EI_PRIME_PROD_3AP_EURO = "EI_PRIME_PROD_3AP_EURO";

    private static final String[] EI_PRIME_PROD_AP_EURO = new String[] { EI_PRIME_PROD_1AP_EURO,
            EI_PRIME_PROD_2AP_EURO, EI_PRIME_PROD_3AP_EURO };

    private static final String EI_ART93_1AP_EURO = "EI_ART93_1AP_EURO";
    private static final String EI_ART93_2AP_EURO = "EI_ART93_2AP_EURO";
    private static final String EI_ART93_3AP_EURO = "EI_ART93_3AP_EURO";

    private static final String[] EI_ART93_AP_EURO = new String[] { EI_ART93_1AP_EURO, EI_ART93_2AP_EURO,
            EI_ART93_3AP_EURO };

    private static final String RF_FINIT_1AP_EURO = "RF_FINIT_1AP_EURO";
    private static final String RF_FINIT_2AP_EURO = "RF_FINIT_2AP_EURO";
    private static final String RF_FINIT_3AP_EURO = "RF_FINIT_3AP_EURO";

    private static final String[] RF_FINIT_AP_EURO = new String[] { RF_FINIT_1AP_EURO, RF_FINIT_2AP_EURO,
            RF_FINIT_3AP_EURO };

    private static final String RF_PRIME_PROD_1AP_EURO = "RF_PRIME_PROD_1AP_EURO";
    private static final String RF_PRIME_PROD_2AP_EURO = "RF_PRIME_PROD_2AP_EURO";
    private static final String RF_PRIME_PROD_3AP_EURO = "RF_PRIME_PROD_3AP_EURO";

    private static final String[] RF_PRIME_PROD_AP_EURO = new String[] { RF_PRIME_PROD_1AP_EURO,
            RF_PRIME_PROD_2AP_EURO, RF_PRIME_PROD_3AP_EURO };

    private static final String RF_ART93_1AP_EURO = "RF_ART93_1AP_EURO";
    private static final String RF_ART93_2AP_EURO = "RF_ART93_2AP_EURO";
    private static final String RF_ART93_3AP_EURO = "RF_ART93_3AP_EURO";

    private static final String[] RF_ART93_AP_EURO = new String[] { RF_ART93_1AP_EURO, RF_ART93_2AP_EURO,
            RF_ART93_3AP_EURO };

    private static final String BENI_DISTRUTTI_EI_1AP_EURO = "BENI_DISTRUTTI_EI_1AP_EURO";
    private static final String BENI_DISTRUTTI_EI_2AP_EURO = "BENI_DISTRUTTI_EI_2AP_EURO";
    private static final String BENI_DISTRUTTI_EI_3AP_EURO = "BENI_DISTRUTTI_EI_3AP_EURO";

    private static final String[] BENI_DISTRUTTI_EI_AP_EURO = new String[] { BENI_DISTRUTTI_EI_1AP_EURO,
            BENI_DISTRUTTI_EI_2AP_EURO, BENI_DISTRUTTI_EI_3AP_EURO };

    private static final String MAG_TEO_1AP_EURO = "MAG_TEO_1AP_EURO";
    private static final String MAG_TEO_2AP_EURO = "MAG_TEO_2AP_EURO";
    private static final String MAG_TEO_3AP_EURO = "MAG_TEO_3AP_EURO";

    private static final String[] MAG_TEO_AP_EURO = new String[] { MAG_TEO_1AP_EURO, MAG_TEO_2AP_EURO,
            MAG_TEO_3AP_EURO };

    // Costanti x valore beni strumentali
    private static final String STOCK_1AP_EURO = "STOCK_1AP_EURO";
    private static final String STOCK_2AP_EURO = "STOCK_2AP_EURO";
    private static final String STOCK_3AP_EURO = "STOCK_3AP_EURO";

    private static final String[] STOCK_AP_EURO = new String[] { STOCK_1AP_EURO, STOCK_2AP_EURO, STOCK_3AP_EURO };

    private static final String RIC_CONG_1AP_PROF_EURO = "RIC_CONG_1AP_PROF_EURO";
    private static final String RIC_CONG_2AP_PROF_EURO = "RIC_CONG_2AP_PROF_EURO";
    private static final String RIC_CONG_3AP_PROF_EURO = "RIC_CONG_3AP_PROF_EURO";

    private static final String[] RIC_CONG_AP_PROF_EURO = new String[] { RIC_CONG_1AP_PROF_EURO,
            RIC_CONG_2AP_PROF_EURO, RIC_CONG_3AP_PROF_EURO };

    private static final String MAG_TEO_1AP_PROF_EURO = "MAG_TEO_1AP_PROF_EURO";
    private static final String MAG_TEO_2AP_PROF_EURO = "MAG_TEO_2AP_PROF_EURO";
    private static final String MAG_TEO_3AP_PROF_EURO = "MAG_TEO_3AP_PROF_EURO";

    private static final String[] MAG_TEO_AP_PROF_EURO = new String[] { MAG_TEO_1AP_PROF_EURO, MAG_TEO_2AP_PROF_EURO,
            MAG_TEO_3AP_PROF_EURO };

    private static final String STOCK_1AP_PROF_EURO = "STOCK_1AP_PROF_EURO";
    private static final String STOCK_2AP_PROF_EURO = "STOCK_2AP_PROF_EURO";
    private static final String STOCK_3AP_PROF_EURO = "STOCK_3AP_PROF_EURO";

    private static final String[] STOCK_AP_PROF_EURO = new String[] { STOCK_1AP_PROF_EURO, STOCK_2AP_PROF_EURO,
            STOCK_3AP_PROF_EURO };

    /**
     * Codes are compared with contains on the uppercased study code, so the entries must stay in
     * uppercase.
     */
    private List<String> studiMattoneCrisiConCassaIntegrazione;

    private double mVAR_EFF;

    /**
     * The list of studies with cassa integrazione is built once for each instance, in the
     * constructor.
     */
    public EfficienzaProduttiva() {
        caricaStudiMattoneCrisiConCassaIntegrazione();
    }

    private void caricaStudiMattoneCrisiConCassaIntegrazione() {
        // Studi di mattone crisi per i quali il numero addetti tiene conto della cassa integrazione
        studiMattoneCrisiConCassaIntegrazione = new ArrayList<>();
        studiMattoneCrisiConCassaIntegrazione.add("VG57U");
        studiMattoneCrisiConCassaIntegrazione.add("VM47U");
        studiMattoneCrisiConCassaIntegrazione.add("VM81U");
        studiMattoneCrisiConCassaIntegrazione.add("WD03U");
        studiMattoneCrisiConCassaIntegrazione.add("WD04A");
        studiMattoneCrisiConCassaIntegrazione.add("WD04B");
        studiMattoneCrisiConCassaIntegrazione.add("WD09A");
        studiMattoneCrisiConCassaIntegrazione.add("WD09B");
        studiMattoneCrisiConCassaIntegrazione.add("WD16U");
        studiMattoneCrisiConCassaIntegrazione.add("WD19U");
        studiMattoneCrisiConCassaIntegrazione.add("WD20U");
        studiMattoneCrisiConCassaIntegrazione.add("WD21U");
        studiMattoneCrisiConCassaIntegrazione.add("WD24U");
        studiMattoneCrisiConCassaIntegrazione.add("WD26U");
        studiMattoneCrisiConCassaIntegrazione.add("WD27U");
        studiMattoneCrisiConCassaIntegrazione.add("WD28U");
        studiMattoneCrisiConCassaIntegrazione.add("WD32U");
        studiMattoneCrisiConCassaIntegrazione.add("WD33U");
        studiMattoneCrisiConCassaIntegrazione.add("WD35U");
        studiMattoneCrisiConCassaIntegrazione.add("WD38U");
        studiMattoneCrisiConCassaIntegrazione.add("WD47U");
        studiMattoneCrisiConCassaIntegrazione.add("WG31U");
        studiMattoneCrisiConCassaIntegrazione.add("WG33U");
        studiMattoneCrisiConCassaIntegrazione.add("WG34U");
        studiMattoneCrisiConCassaIntegrazione.add("WG36U");
        studiMattoneCrisiConCassaIntegrazione.add("WG50U");
        studiMattoneCrisiConCassaIntegrazione.add("WG51U");
        studiMattoneCrisiConCassaIntegrazione.add("WG55U");
        studiMattoneCrisiConCassaIntegrazione.add("WG58U");
        studiMattoneCrisiConCassaIntegrazione.add("WG60U");
        studiMattoneCrisiConCassaIntegrazione.add("WG68U");
        studiMattoneCrisiConCassaIntegrazione.add("WG70U");
        studiMattoneCrisiConCassaIntegrazione.add("WG72A");
        studiMattoneCrisiConCassaIntegrazione.add("WG72B");
        studiMattoneCrisiConCassaIntegrazione.add("WG75U");
        studiMattoneCrisiConCassaIntegrazione.add("WM06A");
        studiMattoneCrisiConCassaIntegrazione.add("WM06B");
        studiMattoneCrisiConCassaIntegrazione.add("WM08U");
        studiMattoneCrisiConCassaIntegrazione.add("WM09A");
        studiMattoneCrisiConCassaIntegrazione.add("WM09B");
        studiMattoneCrisiConCassaIntegrazione.add("WM10U");
        studiMattoneCrisiConCassaIntegrazione.add("WM15B");
        studiMattoneCrisiConCassaIntegrazione.add("WM16U");
        studiMattoneCrisiConCassaIntegrazione.add("WM18A");
        studiMattoneCrisiConCassaIntegrazione.add("WM18B");
        studiMattoneCrisiConCassaIntegrazione.add("WM19U");
        studiMattoneCrisiConCassaIntegrazione.add("WM20U");
        studiMattoneCrisiConCassaIntegrazione.add("WM21A");
        studiMattoneCrisiConCassaIntegrazione.add("WM21B");
        studiMattoneCrisiConCassaIntegrazione.add("WM21C");
        studiMattoneCrisiConCassaIntegrazione.add("WM21D");
        studiMattoneCrisiConCassaIntegrazione.add("WM21E");
        studiMattoneCrisiConCassaIntegrazione.add("WM22A");
        studiMattoneCrisiConCassaIntegrazione.add("WM22B");
        studiMattoneCrisiConCassaIntegrazione.add("WM22C");
        studiMattoneCrisiConCassaIntegrazione.add("WM25A");
        studiMattoneCrisiConCassaIntegrazione.add("WM25B");
        studiMattoneCrisiConCassaIntegrazione.add("WM29U");
        studiMattoneCrisiConCassaIntegrazione.add("WM30U");
        studiMattoneCrisiConCassaIntegrazione.add("WM32U");
        studiMattoneCrisiConCassaIntegrazione.add("WM35U");
    }

    /**
     * Calcola la <b>VAR_EFF</b> effettuando la differenza tra la variabile <b>EFF</b> per l&rsquo;anno corrente e il
     * massimo tra i valori ottenuti nei 3 anni precedenti.
     *
     * @param tipoReddito
     *            <ul>
     *            <li><b>1</b>: &lt;Ricavi&gt;</li>
     *            <li><b>2</b>: &lt;Compensi&gt;</li>
     *            </ul>
     * @param calcolo
     *            Il calcolo in input
     * @return La <b>VAR_EFF</b> del calcolo in input
     * @throws Exception
     *             Nel caso di errori grammaticali nel file con le formule ;<br/>
     *             Nel caso di variabili mancanti per il calcolo delle espressioni del file con le formule oppure per
     *             l&rsquo;esecuzione dei metodi <code>get...()</code> di questa stessa classe, eseguiti dai metodi
     *             <code>calcola...()</code> di questa classe; <br/>
     *             Nel caso di tipo reddito non previsto.
     * @see LettoreCorrettivi
     */
    public double calcolaVAR_EFF(int tipoReddito, Calcolo calcolo) throws Exception {

        String codiceStudio = calcolo.getCodiceStudio();

        // The coefficient file depends on the study and on the income type, so ricavi and compensi
        // use different coefficients.
        String nomefile = LettoreCorrettivi.getNomeFile(codiceStudio, "_corr5_eff", true, tipoReddito);

        LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();

        Map<String, Double> mappaCoefficientiEfficienza = lettoreCorrettivi.loadCoefficientiEfficienza(nomefile);

        BigDecimal EFFcorrente = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo,
                mappaCoefficientiEfficienza, Annualita.ANNUALITA_CORRENTE);
        BigDecimal EFF1ap = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo,
                mappaCoefficientiEfficienza, Annualita.ANNUALITA_1AP);
        BigDecimal EFF2ap = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo,
                mappaCoefficientiEfficienza, Annualita.ANNUALITA_2AP);
        BigDecimal EFF3ap = calcolaLivelloEfficienzaProduttiva_EFFannoI(tipoReddito, calcolo,
                mappaCoefficientiEfficienza, Annualita.ANNUALITA_3AP);

        // Each EFF is rounded to 8 decimals before the subtraction, so VAR_EFF is computed on the
        // rounded values and not on the full BigDecimal results.
        double dEFFcorrente = CalcoliUtili.roundSas8(EFFcorrente.doubleValue(), 8);
        double dEFF1ap = CalcoliUtili.roundSas8(EFF1ap.doubleValue(), 8);
        double dEFF2ap = CalcoliUtili.roundSas8(EFF2ap.doubleValue(), 8);
        double dEFF3ap = CalcoliUtili.roundSas8(EFF3ap.doubleValue(), 8);

        // VAR_EFF compares the current year with the best of the three previous years: a negative
        // value means the current efficiency is below the highest one seen in the three prior
        // years. For example, EFF 0.7 now against 0.6, 0.8 and 0.75 gives 0.7 - 0.8 = -0.1.
        mVAR_EFF = dEFFcorrente - calcolo.MAX(dEFF1ap, dEFF2ap, dEFF3ap);

        // The result is also kept in mVAR_EFF, so getVar_EFF returns the value of the last call on
        // this instance.
        return mVAR_EFF;
    }

    private BigDecimal calcolaLivelloEfficienzaProduttiva_EFFannoI(int tipoReddito, Calcolo calcolo,
            Map<String, Double> mappaCoefficientiEfficienza, Annualita annualita) throws Exception {

        IParserMatematico parserMatematico = calcolo.getParserMatematico();

        // The five coefficients are unboxed from Double, so a key missing from the coefficient
        // file causes a NullPointerException here.
        double coeff_intercetta = mappaCoefficientiEfficienza.get("KEY_COEFF_INTERCETTA");
        double coeff_vbs = mappaCoefficientiEfficienza.get("KEY_COEFF_VBS");
        double coeff_addetti = mappaCoefficientiEfficienza.get("KEY_COEFF_ADDETTI");
        double Sigma_v = mappaCoefficientiEfficienza.get("KEY_SIGMA_V");
        double Sigma_u = mappaCoefficientiEfficienza.get("KEY_SIGMA_U");

        // Presuppongo che se arrivo qui il tipoReddito sia 1 oppure 2
        double ricaviCompensi = calcolaRicaviCompensi(tipoReddito, calcolo, annualita);
        double addetti = calcolaAddetti(tipoReddito, calcolo, annualita);
        double vbs = getValoreDeiBeniStrumentali(tipoReddito, calcolo, annualita);

        Map<String, Object> mappaSimboliValori = new HashMap<String, Object>();
        mappaSimboliValori.put("coeff_intercetta", coeff_intercetta);
        mappaSimboliValori.put("coeff_vbs", coeff_vbs);
        mappaSimboliValori.put("coeff_addetti", coeff_addetti);
        mappaSimboliValori.put("Sigma_v", Sigma_v);
        mappaSimboliValori.put("Sigma_u", Sigma_u);
        mappaSimboliValori.put("ricaviCompensi", ricaviCompensi);
        mappaSimboliValori.put("addetti", addetti);
        mappaSimboliValori.put("vbs", vbs);

        // Both ln(ricaviCompensi+1) and ln(vbs+1) add 1, so a zero value gives ln(1) = 0.
        // ln(addetti) has no such offset, so addetti must be greater than zero, which is why
        // calcolaAddetti and getNumeroAddetti can raise the value to a minimum.
        String formulaE = "ln(ricaviCompensi+1)-(coeff_intercetta+coeff_vbs*ln(vbs+1)+coeff_addetti*ln(addetti))";

        // E= dim(n)
        BigDecimal E = parserMatematico.calcola(mappaSimboliValori, formulaE);
        // E is added to the symbol map only after it is computed, because formulaM refers to it.
        // The same applies to Sigma, which Sigmax and M use, and to Sigmax, which formulaEFFannoI
        // uses. The order of these steps cannot change.
        mappaSimboliValori.put("E", E);

        // Sigma= dim(n)
        String formulaSigma = "sqrt(pow(Sigma_v,2)+pow(Sigma_u,2))";
        BigDecimal Sigma = parserMatematico.calcola(mappaSimboliValori, formulaSigma);
        mappaSimboliValori.put("Sigma", Sigma);

        // Sigmax=dim(n)
        String formulaSigmax = "sqrt(pow(Sigma_v,2)*pow(Sigma_u,2)/pow(Sigma,2))";
        BigDecimal Sigmax = parserMatematico.calcola(mappaSimboliValori, formulaSigmax);
        mappaSimboliValori.put("Sigmax", Sigmax);

        // M= dim(n)
        String formulaM = "-E*pow(Sigma_u,2)/pow(Sigma,2)";
        BigDecimal M = parserMatematico.calcola(mappaSimboliValori, formulaM);
        mappaSimboliValori.put("M", M);

        // EFF annoi (l’indice di efficienza non superi 1. Si modifica perciò l’intero in una tronca normale con
        // densità effettiva in [-M/Σx, +∞].)
        String formulaEFFannoI = "min(1,(1-distribNormSt(min(Sigmax-M/Sigmax,7.7767952)))/(1-distribNormSt(min(-M/Sigmax,7.7767952)))*exp(-M+0.5*pow(Sigmax,2)))";
        BigDecimal EFFannoI = parserMatematico.calcola(mappaSimboliValori, formulaEFFannoI);

        return EFFannoI;
    }

    /**
     * Restituisce {@link #calcolaRicavi(Calcolo, Annualita) calcola Ricavi} oppure
     * {@link #calcolaCompensi(Calcolo, Annualita) calcola Compensi}.
     *
     * @param tipoReddito
     *            <ul>
     *            <li><b>1</b>: &lt;Ricavi&gt;</li>
     *            <li><b>2</b>: &lt;Compensi&gt;</li>
     *            </ul>
     * @param calcolo
     *            Il calcolo in input
     * @param annualita
     *            {@link Annualita#ANNUALITA_CORRENTE}, {@link Annualita#ANNUALITA_1AP}, {@link Annualita#ANNUALITA_2AP}
     *            oppure {@link Annualita#ANNUALITA_3AP}
     * @return {@link #calcolaRicavi(Calcolo, Annualita) Ricavi} oppure
     *         {@link #calcolaCompensi(Calcolo, Annualita) Compensi}
     * @throws Exception
     *             Nel caso di tipo reddito non previsto
     */
    private double calcolaRicaviCompensi(int tipoReddito, Calcolo calcolo, Annualita annualita) throws Exception {
        if (tipoReddito == 1) {
            // Ricavi
            return calcolaRicavi(calcolo, annualita);
        } else if (tipoReddito == 2) {
            // Compensi
            return calcolaCompensi(calcolo, annualita);
        } else {
            throw new Exception("Tipo reddito non previsto per il calcolo del livello di efficienza produttiva");
        }
    }

    /**
     * Calcola gli addetti tramite {@link #getNumeroAddetti(int, Calcolo, Annualita)}; <b>se</b> il tipo reddito è
     * <b>2</b> (compensi) <b>e se</b> lo studio non è WK28U né WK26U <b>e se</b> il valore è <b>0</b>, allora utilizza
     * un valore minimo di <b>1</b>.
     *
     * @param tipoReddito
     *            <ul>
     *            <li><b>1</b>: &lt;Ricavi&gt;</li>
     *            <li><b>2</b>: &lt;Compensi&gt;</li>
     *            </ul>
     * @param calcolo
     *            Il calcolo in input
     * @param annualita
     *            {@link Annualita#ANNUALITA_CORRENTE}, {@link Annualita#ANNUALITA_1AP}, {@link Annualita#ANNUALITA_2AP}
     *            oppure {@link Annualita#ANNUALITA_3AP}
     * @return gli addetti
     * @throws Exception
     *             Nel caso di errori grammaticali nel file con le formule ;<br/>
     *             Nel caso di variabili mancanti per il calcolo delle espressioni del file con le formule; <br/>
     *             Nel caso di annualità non prevista; <br/>
     *             Nel caso di tipo reddito non previsto.
     * @see #getNumeroAddetti(int, Calcolo, Annualita)
     * @see Annualita
     */
    private double calcolaAddetti(int tipoReddito, Calcolo calcolo, Annualita annualita) throws Exception {
        double addetti = getNumeroAddetti(tipoReddito, calcolo, annualita);

        // For compensi (type 2), zero addetti becomes 1, so ln(addetti) in formulaE stays defined.
        // WK28U and WK26U are excluded and keep the value returned by NumeroAddettiK26K28, even if
        // it is zero.
        if (tipoReddito == 2) {
            // codStudioUC is uppercased, so the comparison with WK28U and WK26U does not depend on
            // the case of the study code.
            String codStudioUC = calcolo.getCodiceStudio().toUpperCase();
            if ((codStudioUC.equals("WK28U") || codStudioUC.equals("WK26U"))
                    || addetti != 0d) {
                // Nulla
            } else {
                addetti = 1d;
            }
        }

        return addetti;
    }

    /**
     * @param calcolo
     *            Il calcolo in input
     * @param annualita
     *            {@link Annualita#ANNUALITA_CORRENTE}, {@link Annualita#ANNUALITA_1AP}, {@link Annualita#ANNUALITA_2AP}
     *            oppure {@link Annualita#ANNUALITA_3AP}
     * @return I ricavi del calcolo in input per l&rsquo;annualità indicata, usati per l&rsquo;indice di efficienza
     *         produttiva
     * @throws Exception
     *             Nel caso di variabili mancanti per il calcolo; <br/>
     *             Nel caso di annualità non prevista; <br/>
     */
    private double calcolaRicavi(Calcolo calcolo, Annualita annualita) throws Exception {

        // Valore ricavi per indicatori di congruita
        double ricDicCong = getRicaviDichiaratiAiFiniDellaCongruita(calcolo, annualita);

        // Maggior ricavo/compenso ai fini dell’adeguamento
        double maggiorRicavo = getMaggiorRicavoCompensoAiFiniDellAdeguamento(calcolo, annualita, MAG_TEO_AP_EURO);

        // Ricavo puntuale di riferimento calcolato dalle condizioni di normalità (Crisi)
        double ricPuntCongNormCorr = getRicavoCompensoPuntualeDiRiferimentoCongruitaNormalitaCrisi(calcolo, annualita);

        double rimanenze = 0d;
        double esistenze = 0d;

        // Rimanenze and esistenze are taken into account only when the study implements
        // IStudioConEsistenzeRimanenzeProdotti; otherwise both stay 0.
        if (calcolo instanceof IStudioConEsistenzeRimanenzeProdotti) {
            IStudioConEsistenzeRimanenzeProdotti calcoloConEsistenzeRimanenzeProdotti = (IStudioConEsistenzeRimanenzeProdotti) calcolo;

            // Rimanenze finali relative a prodotti finiti e in corso di lavorazione e ai servizi
            // Opere e/o fornitura e/o servizi c. registro ultrannuale art. 93 (ex art. 16)
            rimanenze = getRimanenzeFinaliRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(calcolo,
                    calcoloConEsistenzeRimanenzeProdotti, annualita);

            // Esistenze iniziali relative a prodotti finiti e in corso di lavorazione e ai servizi
            // Opere e/o fornitura e/o servizi c. registro ultrannuale art. 93 (ex art. 16)
            // Beni distrutti o sottratti a seguito di eventi eccezionali
            esistenze = getEsistenzeInizialiRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(calcolo,
                    calcoloConEsistenzeRimanenzeProdotti, annualita);
        }

        double ricavi;
        switch (annualita) {
        case ANNUALITA_CORRENTE:
            // Maggiore fra i ricavi dichiarati ai fini della congruità e il ricavo puntuale determinato
            // dalle condizioni di normalità (Crisi)
            ricavi = Math.max(0,
                    Math.max(ricDicCong, ricPuntCongNormCorr) /* MaggiorRicavo */ + rimanenze - esistenze);
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            // For previous years, ricPuntCongNormCorr is always 0 and is not used. The ricavi are
            // the declared value plus maggiorRicavo plus the change in stock (rimanenze -
            // esistenze), floored at 0.
            ricavi = Math.max(0, ricDicCong + maggiorRicavo + rimanenze - esistenze);
            break;
        default:
            throw new IllegalArgumentException();
        }

        return ricavi;
    }

    /**
     * @param calcolo
     *            Il calcolo in input
     * @param annualita
     *            {@link Annualita#ANNUALITA_CORRENTE}, {@link Annualita#ANNUALITA_1AP}, {@link Annualita#ANNUALITA_2AP}
     *            oppure {@link Annualita#ANNUALITA_3AP}
     * @return I compensi del calcolo in input per l&rsquo;annualità indicata, usati per l&rsquo;indice di
     *         efficienza produttiva
     * @throws Exception
     *             Nel caso di variabili mancanti per il calcolo; <br/>
     *             Nel caso di annualità non prevista; <br/>
     */
    private double calcolaCompensi(Calcolo calcolo, Annualita annualita) throws Exception {

        // Valore compensi per indicatori di congruita
        double compDicCong = getCompensiDichiaratiAiFiniDellaCongruita(calcolo, annualita);

        // Maggior ricavo/compenso ai fini dell’adeguamento
        double maggiorRicavo = getMaggiorRicavoCompensoAiFiniDellAdeguamento(calcolo, annualita, MAG_TEO_AP_PROF_EURO);

        // Ricavo puntuale di riferimento calcolato dalle condizioni di normalità (Crisi)
        double ricPuntCongNormCorr = getRicavoCompensoPuntualeDiRiferimentoCongruitaNormalitaCrisi(calcolo, annualita);

        // Maggiore fra:
        // 1 valore compensi: il totale compensi dichiarati aumentato del maggior ricavo teorico;
        // 2 valore compensi: determinato a partire dalle condizioni di normalità (Crisi);
        double compensi = Math.max(compDicCong + maggiorRicavo, ricPuntCongNormCorr);

        return compensi;
    }

    /**
     * @param calcolo
     *            Il calcolo in input
     * @param annualita
     *            {@link Annualita#ANNUALITA_CORRENTE}, {@link Annualita#ANNUALITA_1AP}, {@link Annualita#ANNUALITA_2AP}
     *            oppure {@link Annualita#ANNUALITA_3AP}
     * @return Il valore dei ricavi in base all&rsquo;<b>annualità</b>
     * @throws Exception
     *             Nel caso di variabili mancanti per il calcolo; <br/>
     *             Nel caso di annualità non prevista
     */
    private double getRicaviDichiaratiAiFiniDellaCongruita(Calcolo calcolo, Annualita annualita) throws Exception {
        double ricavi;

        switch (annualita) {
        case ANNUALITA_CORRENTE:
            ricavi = calcolo.getRicavoDichiarato();
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            // Here annualita.indice is used as a position in arrays of three elements, ordered
            // 1AP, 2AP, 3AP. The index must therefore fall between 0 and 2 for the previous years.
            String campoRicAnnualita = RIC_CONG_AP_EURO[annualita.indice];
            ricavi = calcolo.getDoubleValue(campoRicAnnualita);
            break;
        default:
            throw new IllegalArgumentException();
        }

        return ricavi;
    }

    /**
     * @param calcolo
     *            Il calcolo in input
     * @param annualita
     *            {@link Annualita#ANNUALITA_CORRENTE}, {@link Annualita#ANNUALITA_1AP}, {@link Annualita#ANNUALITA_2AP}
     *            oppure {@link Annualita#ANNUALITA_3AP}
     * @param campi
     *            I nomi dei campi del maggior ricavo/compenso per le annualità precedenti
     * @return Il maggior ricavo/compenso ai fini dell&rsquo;adeguamento
     * @throws Exception
     *             Nel caso di variabili mancanti per il calcolo; <br/>
     *             Nel caso di annualità non prevista
     */
    private double getMaggiorRicavoCompensoAiFiniDellAdeguamento(Calcolo calcolo, Annualita annualita,
            String[] campi) throws Exception {

        double maggiorRicavo = 0d;

        switch (annualita) {
        case ANNUALITA_CORRENTE:
            // Non applicabile => inizializzati a zero
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            String campoMaggiorRicAnnualita = campi[annualita.indice];
            maggiorRicavo = calcolo.getDoubleValue(campoMaggiorRicAnnualita);
            break;
        default:
            throw new IllegalArgumentException();
        }

        return maggiorRicavo;
    }

    /**
     * Somma, per l&rsquo;annualità indicata, le rimanenze finali relative a prodotti finiti, prodotti in corso di
     * lavorazione/servizi non ultrannuali e opere e/o forniture e/o servizi di durata ultrannuale.
     *
     * @param calcolo
     *            Il calcolo in input
     * @param calcoloConEsistenzeRimanenzeProdotti
     *            Il calcolo in input che implementa l&rsquo;interfaccia
     *            {@link IStudioConEsistenzeRimanenzeProdotti}
     * @param annualita
     *            {@link Annualita#ANNUALITA_CORRENTE}, {@link Annualita#ANNUALITA_1AP}, {@link Annualita#ANNUALITA_2AP}
     *            oppure {@link Annualita#ANNUALITA_3AP}
     * @return Le rimanenze finali relative a prodotti finiti, prodotti in corso di lavorazione/servizi
     *         non ultrannuali, opere e/o fornitura e/o servizi c. registro ultrannuale
     * @throws Exception
     *             Nel caso di variabili mancanti per il calcolo; <br/>
     *             Nel caso di annualità non prevista
     */
    private double getRimanenzeFinaliRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(Calcolo calcolo,
            IStudioConEsistenzeRimanenzeProdotti calcoloConEsistenzeRimanenzeProdotti, Annualita annualita)
                    throws Exception {
        String rimFinProdFiniti = null;
        String rimFinProdCorsoLavServNonUltra = null;
        String rimFinOpereFornServUltraArt93 = null;

        switch (annualita) {
        case ANNUALITA_CORRENTE:
            rimFinProdFiniti = calcoloConEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliRelativeProdottiFiniti();
            rimFinProdCorsoLavServNonUltra = calcoloConEsistenzeRimanenzeProdotti
                    .getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
            rimFinOpereFornServUltraArt93 = "F00702"; // F00702: Opere e/o fornitura e/o servizi c.
                                                      // registro ultrannuale art. 93 (ex art. 16)
            // F00703: Altre rimanenze: costi di lavorazione accumulati relativi a commesse ultrannuali per le quali non
            // sono applicabili i criteri economici previsti dall'art. 92 del Tuir (ex art. 17 comma 4-bis)
            // F00704: Altre rimanenze per opere e/o servizi ultra-annuali frazionati in base allo stato di avanzamento
            // dei lavori (ex art. 17 comma 4)
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            rimFinProdFiniti = RF_FINIT_AP_EURO[annualita.indice];
            rimFinProdCorsoLavServNonUltra = RF_PRIME_PROD_AP_EURO[annualita.indice];
            rimFinOpereFornServUltraArt93 = RF_ART93_AP_EURO[annualita.indice];
            break;
        default:
            throw new IllegalArgumentException();
        }

        double rimanenze = calcolo.getDoubleValue(rimFinProdFiniti)
                + calcolo.getDoubleValue(rimFinProdCorsoLavServNonUltra)
                + calcolo.getDoubleValue(rimFinOpereFornServUltraArt93);

        return rimanenze;
    }

    /**
     * Somma, per l&rsquo;annualità indicata, le esistenze iniziali relative a prodotti finiti, prodotti in corso di
     * lavorazione/servizi non ultrannuali e opere e/o forniture e/o servizi di durata ultrannuale, sottraendo i beni
     * distrutti o sottratti a seguito di eventi eccezionali.
     *
     * @param calcolo
     *            Il calcolo in input
     * @param calcoloConEsistenzeRimanenzeProdotti
     *            Il calcolo in input che implementa l&rsquo;interfaccia
     *            {@link IStudioConEsistenzeRimanenzeProdotti}
     * @param annualita
     *            {@link Annualita#ANNUALITA_CORRENTE}, {@link Annualita#ANNUALITA_1AP}, {@link Annualita#ANNUALITA_2AP}
     *            oppure {@link Annualita#ANNUALITA_3AP}
     * @return Le esistenze iniziali relative a prodotti finiti, prodotti in corso di lavorazione/servizi
     *         non ultrannuali, opere e/o fornitura e/o servizi c. registro ultrannuale, meno i beni distrutti o
     *         sottratti a seguito di eventi eccezionali
     * @throws Exception
     *             Nel caso di variabili mancanti per il calcolo; <br/>
     *             Nel caso di annualità non prevista
     */
    private double getEsistenzeInizialiRelativeAProdottiFinitiEInCorsoDiLavorazioneEAiServizi(Calcolo calcolo,
            IStudioConEsistenzeRimanenzeProdotti calcoloConEsistenzeRimanenzeProdotti, Annualita annualita)
                    throws Exception {
        String esiIniProdFiniti = null;
        String esiIniProdCorsoLavServNonUltra = null;
        String esiIniOpereFornServUltraArt93 = null;
        String beniDistruttiOSottratti = null;

        switch (annualita) {
        case ANNUALITA_CORRENTE:
            esiIniProdFiniti = calcoloConEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiRelativeProdottiFiniti();
            esiIniProdCorsoLavServNonUltra = calcoloConEsistenzeRimanenzeProdotti
                    .getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
            esiIniOpereFornServUltraArt93 = "F00602"; // F00602: Opere e/o fornitura e/o servizi c.
                                                      // registro ultrannuale art. 93 (ex art. 16)
            // F00603: Altre esistenze: costi di lavorazione accumulati relativi a commesse ultrannuali per le quali non
            // sono applicabili i criteri economici previsti dall'art. 92 del Tuir (ex art. 17 comma 4-bis)
            // F00604: Altre esistenze per opere e/o servizi ultra-annuali frazionati in base allo stato di avanzamento
            // dei lavori (ex art. 17 comma 4)
            beniDistruttiOSottratti = "F03801"; // F03801: Beni distrutti o sottratti (esistenze iniziali)
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            esiIniProdFiniti = EI_FINIT_AP_EURO[annualita.indice];
            esiIniProdCorsoLavServNonUltra = EI_PRIME_PROD_AP_EURO[annualita.indice];
            esiIniOpereFornServUltraArt93 = EI_ART93_AP_EURO[annualita.indice];
            beniDistruttiOSottratti = BENI_DISTRUTTI_EI_AP_EURO[annualita.indice];
            break;
        default:
            throw new IllegalArgumentException();
        }

        double esistenze = calcolo.getDoubleValue(esiIniProdFiniti)
                + calcolo.getDoubleValue(esiIniProdCorsoLavServNonUltra)
                + calcolo.getDoubleValue(esiIniOpereFornServUltraArt93) - calcolo.getDoubleValue(beniDistruttiOSottratti);

        return esistenze;
    }

    /**
     * Ricavo/compenso puntuale di riferimento per la congruità nelle condizioni di normalità (Crisi): per
     * l&rsquo;annualità corrente è <b>KNRIST</b> meno <b>KACOR2</b> e <b>KACOR3</b>, se presenti; per le annualità
     * precedenti è <b>0</b>.
     *
     * @param calcolo
     *            Il calcolo in input
     * @param annualita
     *            Annualità {@link Annualita#ANNUALITA_CORRENTE}, {@link Annualita#ANNUALITA_1AP},
     *            {@link Annualita#ANNUALITA_2AP} oppure {@link Annualita#ANNUALITA_3AP}
     * @return Il ricavo/compenso puntuale di riferimento
     * @throws Exception
     *             Nel caso di variabili mancanti per il calcolo; <br/>
     *             Nel caso di annualità non prevista
     */
    private double getRicavoCompensoPuntualeDiRiferimentoCongruitaNormalitaCrisi(Calcolo calcolo,
            Annualita annualita) throws Exception {

        switch (annualita) {
        case ANNUALITA_CORRENTE:
            Hashtable hashcampi = calcolo.getPosizione();

            double kacor2 = 0;
            double kacor3 = 0;
            // KACOR2 and KACOR3 are read only if they appear in the position and otherwise count
            // as 0. KNRIST, by contrast, is always read.
            if (hashcampi.containsKey("KACOR2"))
                kacor2 = calcolo.getDoubleValue("KACOR2");

            if (hashcampi.containsKey("KACOR3"))
                kacor3 = calcolo.getDoubleValue("KACOR3");

            double ricavoPuntualeRiferimentoCongNorm = calcolo.getDoubleValue("KNRIST");
            // The reference value is KNRIST net of the two corrections. For example, 100000 - 5000
            // - 2000 = 93000.
            return ricavoPuntualeRiferimentoCongNorm - kacor2 - kacor3;

        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            return 0d;
        default:
            throw new IllegalArgumentException();
        }
    }

    private double getValoreDeiBeniStrumentali(int tipoReddito, Calcolo calcolo, Annualita annualita) throws Exception {

        String campoValBeniStrum = null;

        switch (annualita) {
        case ANNUALITA_CORRENTE:
            // The field for the current-year value of the beni strumentali depends on the income
            // type: F02901 for ricavi and G01401 for compensi.
            switch (tipoReddito) {
            case 1:
                campoValBeniStrum = "F02901";
                break;
            case 2:
                campoValBeniStrum = "G01401";
                break;
            default:
                throw new IllegalArgumentException("Tipo reddito non previsto: " + tipoReddito);
            }

            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            switch (tipoReddito) {
            case 1:
                // STOCK_AP_EURO
                campoValBeniStrum = STOCK_AP_EURO[annualita.indice];
                break;
            case 2:
                // STOCK_AP_PROF_EURO
                campoValBeniStrum = STOCK_AP_PROF_EURO[annualita.indice];
                break;
            default:
                throw new IllegalArgumentException("Tipo reddito non previsto: " + tipoReddito);
            }

            break;
        default:
            throw new IllegalArgumentException();
        }

        return calcolo.getDoubleValue(campoValBeniStrum);
    }

    private double getNumeroAddetti(int tipoReddito, Calcolo calcolo, Annualita annualita) throws Exception {
        double addetti = 0d;
        // The minimum of one addetto is passed to the count only for ricavi. For compensi, the
        // minimum is applied afterwards in calcolaAddetti.
        boolean minimoAUno = (tipoReddito == 1);

        String codStudioUC = calcolo.getCodiceStudio().toUpperCase();

        switch (annualita) {
        case ANNUALITA_CORRENTE:
            // The special count through NumeroAddettiK26K28 applies only when both conditions
            // hold: the study is WK28U or WK26U, and the income type is compensi. Every other case
            // uses the generic count.
            if (!(codStudioUC.equals("WK28U") || codStudioUC.equals("WK26U")) || tipoReddito != 2) {
                try {
                    // Utilizzo l'interfaccia INumeroAddetti per mantenere la coerenza con la modalita' di calcolo
                    // utilizzata nel Facilitatore
                    INumeroAddetti numeroAddetti = calcolo.getNumeroAddetti("uno");
                    // When the study does not support getNumeroAddetti("uno") and throws
                    // UnsupportedOperationException, the code falls back to NumeroAddetti2. There
                    // the cassa integrazione flag is set only for studies in
                    // studiMattoneCrisiConCassaIntegrazione.
                    addetti = numeroAddetti.getADD_N(calcolo);
                } catch (UnsupportedOperationException e) {
                    // Utilizza NumeroAddetti2
                    NumeroAddetti2 numeroAddetti = new NumeroAddetti2();
                    boolean cassaIntegrazione = studiMattoneCrisiConCassaIntegrazione.contains(codStudioUC);
                    addetti = numeroAddetti.calcolaPerNormalita(calcolo, minimoAUno, 1d, cassaIntegrazione);
                }
            } else {
                // Siamo in Medicina specialistica con compensi
                NumeroAddettiK26K28 numeroAddetti = new NumeroAddettiK26K28();
                addetti = numeroAddetti.getNumeroAddetti(calcolo);
            }
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            IStudioConOreSettimane studioConOreSettimane = null;

            // Hours and weeks for previous years are supplied only for compensi, and never for
            // WK28U or WK26U. In every other case, null is passed to NumeroAddetti.calcola.
            if (tipoReddito == 2
                    && !(codStudioUC.equals("WK28U") || codStudioUC.equals("WK26U"))) {
                studioConOreSettimane = new StudioConOreSettimaneAP(annualita);
            }

            NumeroAddetti numeroAddettiAP = new NumeroAddetti();

            // This line reads the study code again with the same value; it is not used afterwards
            // in this branch.
            codStudioUC = calcolo.getCodiceStudio().toUpperCase();

            MattoneUtil mattoneUtil = new MattoneCrisiUtil(annualita);
            addetti = numeroAddettiAP.calcola(calcolo, mattoneUtil, studioConOreSettimane, minimoAUno, 1d);

            break;
        default:
            throw new IllegalArgumentException();
        }

        return addetti;
    }

    private double getCompensiDichiaratiAiFiniDellaCongruita(Calcolo calcolo, Annualita annualita) throws Exception {
        double compensi;

        // The value returned by getPosizione is not used here.
        calcolo.getPosizione();

        switch (annualita) {
        case ANNUALITA_CORRENTE:
            compensi = calcolo.getRicavoDichiarato();
            break;
        case ANNUALITA_1AP:
        case ANNUALITA_2AP:
        case ANNUALITA_3AP:
            String campoCompCongAnnualita = RIC_CONG_AP_PROF_EURO[annualita.indice];
            compensi = calcolo.getDoubleValue(campoCompCongAnnualita);
            break;
        default:
            throw new IllegalArgumentException();
        }

        return compensi;
    }

    /**
     * Restituisce l&rsquo;ultimo valore calcolato da {@link #calcolaVAR_EFF(int, Calcolo)}.
     *
     * @return VAR_EFF
     */
    public double getVar_EFF() {
        // This returns 0 until calcolaVAR_EFF has completed at least once.
        return mVAR_EFF;
    }
}
