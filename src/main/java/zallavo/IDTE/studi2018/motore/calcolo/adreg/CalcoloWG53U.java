package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.ICartelleTradotte;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IInterpretariato;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG53U extends CalcoloV2016 implements IStudioConOreSettimane, ICartelleTradotte, IInterpretariato {

    // Costanti
    public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG53U 2015 - Versione 1_4.xls";


    // costruttore
    /**
     *
     * @param posizione contiene lo studio da trattare
     * @throws Exception se non riesce ad instanziare il suo motore di calcolo base
     */
    public CalcoloWG53U(Hashtable posizione) throws Exception {
        super(posizione);
    }

    // metodi pubblici per l'ABSTRACT

    /**
     * metodo ritorna un vector di valori double all'interno del quale ci sono le ADD,
     * inserite in un ordine prestabilito
     */
    public Vector getAD() throws Exception {
        // Values are appended in a fixed order that consumers read by position; the order here
        // must match the list of ADD variables expected for this study.
        Vector<Double> variabiliAD = new Vector<>();
        // leggiamo tutti gli input di cui abbiamo bisogno per calcolare le ADD
        // Variabili di input
        double D03801 = getDoubleValue("D03801");
        double D03803 = getDoubleValue("D03803");
        double D03701 = getDoubleValue("D03701");
        double D03703 = getDoubleValue("D03703");
        double D00501 = getDoubleValue("D00501");
        double D00601 = getDoubleValue("D00601");
        double D03901 = getDoubleValue("D03901");
        double D03903 = getDoubleValue("D03903");
        double D03601 = getDoubleValue("D03601");
        double D03603 = getDoubleValue("D03603");
        double D00701 = getDoubleValue("D00701");
        double D01601 = getDoubleValue("D01601");

        // andiamo a calcolare le varie ADD
        // MODATT_ORG_EVENTI_COMM_P = D00101
        double MODATT_ORG_EVENTI_COMM_P = getDoubleValue("D00101");
        variabiliAD.add(MODATT_ORG_EVENTI_COMM_P);

        // MODATT_ORG_EVENTI_CULT_P = D00201
        double MODATT_ORG_EVENTI_CULT_P = getDoubleValue("D00201");
        variabiliAD.add(MODATT_ORG_EVENTI_CULT_P);


        // MODATT_ORG_EVENTI_AZIEN_P = D00301
        double MODATT_ORG_EVENTI_AZIEN_P = getDoubleValue("D00301");
        variabiliAD.add(MODATT_ORG_EVENTI_AZIEN_P);


        // MODATT_INTERP_CONFERENZA_P = D00401
        double MODATT_INTERP_CONFERENZA_P = getDoubleValue("D00401");
        variabiliAD.add(MODATT_INTERP_CONFERENZA_P);


        // MODATT_TRADUZ_ALTRO_P = D01501
        double MODATT_TRADUZ_ALTRO_P = getDoubleValue("D01501");
        variabiliAD.add(MODATT_TRADUZ_ALTRO_P);


        // ADD_N
        INumeroAddetti numAddetti = getNumeroAddetti();
        double ADD_N = numAddetti.getADD_N(this);
        variabiliAD.add(ADD_N);


        // HOSTESS = D03801 + D03803;
        double HOSTESS = D03801 + D03803;
        variabiliAD.add(HOSTESS);


        // INTERPRETI = D03701 + D03703;
        double INTERPRETI = D03701 + D03703;
        variabiliAD.add(INTERPRETI);


        // INTERPRET_TRATT_ALTRO=D00501 + D00601 ;
        double INTERPRET_TRATT_ALTRO = D00501 + D00601;
        variabiliAD.add(INTERPRET_TRATT_ALTRO);


        // SEGRETERIA=D03901 + D03903;
        double SEGRETERIA = D03901 + D03903;
        variabiliAD.add(SEGRETERIA);


        // TRADUTTORI = D03601 + D03603;
        double TRADUTTORI = D03601 + D03603;
        variabiliAD.add(TRADUTTORI);


        // TRADUZIONI = D00701*(100 - D01601)/100 ;
        double TRADUZIONI = D00701 * (100.0 - D01601) / 100.0;
        variabiliAD.add(TRADUZIONI);
       
        // TRADUZIONI_CENTRI = D01601*D00701/100 ;
        double TRADUZIONI_CENTRI = D01601 * D00701 / 100.0;
        variabiliAD.add(TRADUZIONI_CENTRI);


        return variabiliAD;
    }


    /**
     * calcolo le variabili di regressione a seconda del tipo di reddito passato al motore di calcolo
     */
    public Vector getRegressione() throws Exception {

        Vector<Double> variabiliReg = new Vector<>();
        // leggiamo tutti gli input di cui abbiamo bisogno per calcolare la regressione

        // variabili per il calcolo di qualsiasi tipo di reddito ( impresa o professionisti )
        double POND = getPonderazioneMesi(); // calcolo la ponderazione dei mesi

        // somma dei differenziali comunali, arrotondata poi a 4 decimali
        double DF2RED = getSommaDifferenzialiComunali("diffcomredd.txt", "B00101", new String[]{"B00101"}, false);
        // Rounding to 4 decimals happens once, before the value is multiplied into any regressor,
        // so every REDD variable shares the same rounded differential.
        DF2RED = CalcoliUtili.roundSas8(DF2RED, 4);
        // fine variabili per qualsiasi tipo di reddito


        // impresa e professionisti hanno variabili di regressione differenti
        if (tipoReddito == TIPO_REDDITO_IMPRESA) {
            calcolaRegressioneImpresa(variabiliReg, POND, DF2RED);
            
        } else if (tipoReddito == TIPO_REDDITO_LAVORO_AUTONOMO) {
            calcolaRegressioneProfessionisti(variabiliReg, POND, DF2RED);
        } else { // tipo di reddito non valido
            throw new Exception("Valore tipo reddito non valido: " + tipoReddito + ", Studio : " + getCodiceStudio());
        }

        return variabiliReg;
    }

    /**
     * calcola le variabili di regressione relative al reddito di IMPRESA 
     * @param variabiliReg vector passato come riferimento per l'aggiornamento
     * @param POND ponderatore mesi
     * @param DF2RED differenziali comunali
     * @throws Exception
     */
    private void calcolaRegressioneImpresa(Vector<Double> variabiliReg, double POND, double DF2RED) throws Exception {

        // calcoliamo le variabili di regressione relative al reddito di IMPRESA
        
        ICosti formuleCosti = getCosti();
        double VBS_EURO = getVbs().getVBS_EURO();
        
        // VARIABILI DI INPUT
        double D03201 = getDoubleValue("D03201");
        double D03301 = getDoubleValue("D03301");
        double D03401 = getDoubleValue("D03401");
        
        // 01 ALTS_CAN_OMAG_LIB
        double ALTS_CAN_OMAG_LIB_EURO = formuleCosti.getALTS_CAN_OMAG_LIB_EURO();
        variabiliReg.add(ALTS_CAN_OMAG_LIB_EURO);



        // 02 CARTELLA_REG = D03201 + D03301/25 + D03401/250 arrotondati
        double CARTELLA_REG = D03201 + CalcoliUtili.roundSas8(D03301 / 25.0, 0) + CalcoliUtili.roundSas8(D03401 / 250.0, 0);
        variabiliReg.add(CARTELLA_REG);

        // 03 CE_SERVIZI
        // 04 CE_SPS_DIP
        // 05 CVPROD_POS
        double CE_SERVIZI_EURO = formuleCosti.getSpesePerAcquistoDiServizi();
        variabiliReg.add(CE_SERVIZI_EURO);
        
        double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
        variabiliReg.add(CE_SPS_DIP_EURO);
        double CVPROD_POS_EURO = getCvProd().getCVPROD_POS_EURO();
        variabiliReg.add(CVPROD_POS_EURO);

        // The regression vector is positional: each add fixes the index of one coefficient, so
        // inserting, removing or reordering an add shifts every later variable onto the wrong
        // coefficient.
        double CVPROD_POS_EURO_095 = potenza(CVPROD_POS_EURO, 0.95);
        variabiliReg.add(CVPROD_POS_EURO_095);

        double TOT_COSTI = formuleCosti.getTOT_COSTI(CVPROD_POS_EURO);
        variabiliReg.add(TOT_COSTI);

        double TOT_COSTI_05 = potenza(TOT_COSTI, 0.5);
        variabiliReg.add(TOT_COSTI_05);

        double TOT_COSTI_095 = potenza(TOT_COSTI, 0.95);
        variabiliReg.add(TOT_COSTI_095);

        // MAX(1, ...) keeps the logarithm at zero or above: costs of zero, negative or below 1 all
        // give LOG10(1)=0 instead of an undefined or negative log.
        double TOT_COSTI_LOG = LOG10(MAX(1, TOT_COSTI));
        variabiliReg.add(TOT_COSTI_LOG);

        // Every _REDD term is scaled by both the month weighting and the municipal differential;
        // dropping DF2RED would change the meaning of the coefficient.
        double VBS_02_REDD = potenza(VBS_EURO, 0.2) * POND * DF2RED;
        variabiliReg.add(VBS_02_REDD);
        
        double VBS_03_REDD = potenza(VBS_EURO, 0.3) * POND * DF2RED;
        variabiliReg.add(VBS_03_REDD);

        double VBS_04_REDD = potenza(VBS_EURO, 0.4) * POND * DF2RED;
        variabiliReg.add(VBS_04_REDD);

        // This term is weighted by months only, without the municipal differential, unlike the
        // other VBS terms in this branch.
        double VBS_05_EURO = potenza(VBS_EURO, 0.5) * POND;
        variabiliReg.add(VBS_05_EURO);

        double VBS_05_REDD = potenza(VBS_EURO, 0.5) * POND * DF2RED;
        variabiliReg.add(VBS_05_REDD);
    }

    private void calcolaRegressioneProfessionisti(Vector<Double> variabiliReg, double POND, double DF2RED) throws Exception {


        // 01. CARTELLA_REG
        // 02. CONS_ALSPE
        // 03. QCD_INTERPRET_DAYS_N = D03501;
        // 04. QG_ALTRO_SPS_EURO
        // 05. QG_CONS_EURO
        // 06. SPSLAVTERZ
        // 07. TOT_SPE
        // 08. VBS_PROF_03
        // 09. VBS_PROF_03_REDD
        // 10. VBS_PROF_06_REDD
        // 11. VBS_PROF_LOG
        // 12. VBS_PROF_LOG_REDD


        // LETTURA VARIABILI DI INPUT
        double D03201 = getDoubleValue("D03201");
        double D03301 = getDoubleValue("D03301");
        double D03401 = getDoubleValue("D03401");
        double G00801 = getDoubleValue("G00801");
        double G00901 = getDoubleValue("G00901");
        double D03501 = getDoubleValue("D03501");
        double G00501 = getDoubleValue("G00501");
        double G00601 = getDoubleValue("G00601");
        double G00701 = getDoubleValue("G00701");
        double G01401 = getDoubleValue("G01401");

        // 01. CARTELLA_REG = D03201 + D03301/25 + D03401/250 arrotondati
        double CARTELLA_REG = D03201 + CalcoliUtili.roundSas8(D03301 / 25.0, 0) + CalcoliUtili.roundSas8(D03401 / 250.0, 0);
        variabiliReg.add(CARTELLA_REG);




        // 02. CONS_ALSPE = G00801 + G00901;
        double CONS_ALSPE = G00801 + G00901;
        variabiliReg.add(CONS_ALSPE);

        // 03. QCD_INTERPRET_DAYS_N = D03501;
        double QCD_INTERPRET_DAYS_N = D03501;
        variabiliReg.add(QCD_INTERPRET_DAYS_N);

        // 04. QG_ALTRO_SPS_EURO = G00901;
        double QG_ALTRO_SPS_EURO = G00901;
        variabiliReg.add(QG_ALTRO_SPS_EURO);

        // 05. QG_CONS_EURO = G00801;
        double QG_CONS_EURO = G00801;
        variabiliReg.add(QG_CONS_EURO);

        // 06. SPSLAVTERZ = G00501 + G00601 + G00701;
        double SPSLAVTERZ = G00501 + G00601 + G00701;
        variabiliReg.add(SPSLAVTERZ);

        // 07. TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
        double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
        variabiliReg.add(TOT_SPE);

        // 08. VBS_PROF_03 = potenza(G01401,.3)*POND ;
        double VBS_PROF_03 = potenza(G01401, 0.3) * POND;
        variabiliReg.add(VBS_PROF_03);

        // 09. VBS_PROF_03_REDD = potenza(G01401,.3)*POND * DF2RED;
        double VBS_PROF_03_REDD = potenza(G01401, 0.3) * POND * DF2RED;
        variabiliReg.add(VBS_PROF_03_REDD);

        // 10. VBS_PROF_06_REDD = potenza(G01401,.6)*POND * DF2RED;
        double VBS_PROF_06_REDD = potenza(G01401, 0.6) * POND * DF2RED;
        variabiliReg.add(VBS_PROF_06_REDD);

        // 11. VBS_PROF_LOG = LOG10(MAX(1,G01401)) * POND;
        double VBS_PROF_LOG = LOG10(MAX(1, G01401)) * POND;
        variabiliReg.add(VBS_PROF_LOG);

        // 12. VBS_PROF_LOG_REDD = LOG10(MAX(1,G01401)) * POND * DF2RED;
        double VBS_PROF_LOG_REDD = LOG10(MAX(1, G01401)) * POND * DF2RED;
        variabiliReg.add(VBS_PROF_LOG_REDD);



    }

    /**
     * collezione di progressivi riferiti ad attivita' economiche collegate a codici ateco che richiedano scorporo
     * di variabili di regressione
     */
    @Override
    protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
        // questo codice ateco non ha scorpori
        return null;
    }


    /**
     * solo se il codice ateco necessita della tabella B00101 come mezzo di acquisizione dati passiamo
     * l'impostazione altrimenti ritorniamo null
     */
    @Override
    public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
        // impostiamo sgprovtr con il campo B00101
        return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", new String[]{"B00101"}, true, true);
    }

    /**
     * i ricavi dell'attivita' di traduzione sono pari ai ricavi moltiplicati per la percentuale D00701
     */
    public double getRicaviAttivitaTraduzione() throws Exception {
        double ricavi = getRicavi().getRicavi();
        double D00701 = getDoubleValue("D00701");

        // D00701 is a percentage, so it is divided by 100. Example: D00701=40 with revenue 50000
        // gives 20000.
        return D00701 / 100.0 * ricavi;
    }

    public double getNumeroCartelleTradotte() throws Exception {

        // Leggiamo le variabili di input
        double D03201 = getDoubleValue("D03201");
        double D03301 = getDoubleValue("D03301");
        double D03401 = getDoubleValue("D03401");

        return D03201 + CalcoliUtili.roundSas8(D03301 / 25.0, 0) + CalcoliUtili.roundSas8(D03401 / 250.0, 0);
    }

    public double getRicaviAttivitaInterpretariato() throws Exception {

        double ricavi = getRicavi().getRicavi();
        // D00401, D00501, D00601 = percentuali delle attivita' di interpretariato
        double D00401 = getDoubleValue("D00401");
        double D00501 = getDoubleValue("D00501");
        double D00601 = getDoubleValue("D00601");


        // The three interpretation percentages are summed before scaling. Example: 10+5+5 with
        // revenue 50000 gives 10000.
        return (D00401 + D00501 + D00601) / 100.0 * ricavi;
    }

    /**
     * Restituiamo il valore del campo D03501
     * @throws Exception 
     */
    public double getNumeroGiornateInterpretariato() throws Exception {
        // The same D03501 field is used as the regressor QCD_INTERPRET_DAYS_N in the professional
        // branch.
        return getDoubleValue("D03501");
    }
    
    /**
     * @return D04501
     * codice del campo di "ore settimanali"
     */
    public String getCodiceOldCampoOreSettimanali() {
        return "D04501";
    }
    
    /**
     * @return D04601
     * codice campo di "settimane nell'anno"
     */
    public String getCodiceOldCampoSettimaneNellAnno() {
        return "D04601";
    }

    
    
}
