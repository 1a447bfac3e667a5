package zallavo.IDTE.studi2018.telematico.common;

/**
 * <p>
 * Title: GericoTelemConstants.java
 * </p>
 * <p>
 * Description: classe per la definizione delle costanti specifiche per le funzionalita TELEM
 * 
 * centralizzata rispetto a GericoConstants  (per GericoTelem)
 * 
 * </p>
 */
public interface GericoTelemConstants {

	// NB :
	/********************************************
	 *************** NB **************************
	 *************************************************************************************************************
	 ********* le costanti definite in questa classe sono solo quelle del programma (costruzione vettori di record telem)
	 *************************************************************************************************************
	 */

	/**
	 * Costanti per i valori dei parametri codiceAttivita-2007
	 */
	public static final String CODE_ATTIVITA_1993 = "CodiceAttivita93";
	/**
	 * Parameter key for the 2007 activity code. The 1993 key above differs only by its "93"
	 * suffix.
	 */
	public static final String CODE_ATTIVITA      = "CodiceAttivita";
	
	// 1) CODICI SPECIFICI TELEMATICO 
	public static final String CODE_G02301 = "G02301";
	public static final String CODE_F04001 = "F04001";

	/**
	 * Income type selector: 1 for impresa, 2 for lavoro autonomo.
	 */
	public static final int TIPO_REDDITO_IMPRESA = 1;
	public static final int TIPO_REDDITO_LAVAUTONOMO = 2;
	
	//*****************************
	//*****************************
	//*****************************
	// 1) COSTANTI DA UTILIZZARE P6ER LA DEFINIZIONE MASSIVA DEL CODICE FORNITURA
	// 2) crea il codice fornitura per l'invio telematico relativo all'anno 2018
	public static final String STRINGA_ANNO_MAX = String.valueOf(2018);
	/**
	 * Takes everything after the first two characters of the year, so "2018" becomes "18". Every
	 * supply code and path below is built from STRINGA_ANNO_MAX, so changing that one value moves
	 * them all to the new year together.
	 */
	public static final String SUFFISSO_ANNO_UNICO = GericoTelemConstants.STRINGA_ANNO_MAX.substring(2);
	/**
	 * Prefix plus two-digit year: "RPF" + "18" gives "RPF18". The SP, SC and ENC codes below
	 * follow the same pattern, giving "RSP18", "RSC18" and "RNC18".
	 */
	public static final String CODICE_FORNITURA_UNI_PF = "RPF" + GericoTelemConstants.SUFFISSO_ANNO_UNICO;
	public static final String CODICE_FORNITURA_UNI_SP = "RSP" + GericoTelemConstants.SUFFISSO_ANNO_UNICO;
	public static final String CODICE_FORNITURA_UNI_SC = "RSC" + GericoTelemConstants.SUFFISSO_ANNO_UNICO;;
	public static final String CODICE_FORNITURA_UNI_ENC = "RNC" + GericoTelemConstants.SUFFISSO_ANNO_UNICO;;
	//*****************************
	//*****************************
	//*****************************

	
	//3) nome della classe EstraiValori di studitelem (es. zallavo.IDTE.studi2018.studi.EstraiValori)
	public static final String CLASSE_ESTRAI_VALORE_TELEM = "zallavo.IDTE.studi" + 
		                                                     GericoTelemConstants.STRINGA_ANNO_MAX +".studi.EstraiValori";
	
	// 4) CARTELLA BASE STUDIO X RISORSE TELEM
												                  // zallavo/IDTE/studi2018/risorse/telem	
	public static final String PATH_BASE_RISORSE_TELEM = "zallavo/IDTE/studi" + GericoTelemConstants.STRINGA_ANNO_MAX + "/risorse/telem";
	/**
	 * All parameter files live under the same base folder. For 2018 this one resolves to
	 * "zallavo/IDTE/studi2018/risorse/telem/parametri/beans.txt". The paths use forward slashes,
	 * in the form used for resource names rather than platform file paths.
	 */
	public static final String FILE_BEANS_PARAMETRI = GericoTelemConstants.PATH_BASE_RISORSE_TELEM + "/parametri/beans.txt";
	public static final String FILE_PARAMETRI_TESTA = GericoTelemConstants.PATH_BASE_RISORSE_TELEM + "/parametri/filetesta.prm";
	public static final String FILE_PARAMETRI_TABELLA_PROF = GericoTelemConstants.PATH_BASE_RISORSE_TELEM + "/parametri/prof/param_prof.txt";
	public static final String FILE_PARAMETRI_TABELLA_IMPR = GericoTelemConstants.PATH_BASE_RISORSE_TELEM + "/parametri/impr/param_impr.txt";
	/**
	 * The 2007 activity table is kept apart from the 1993 table below. The raccordo file links
	 * codes between the two classifications, matching the two keys CODE_ATTIVITA and
	 * CODE_ATTIVITA_1993.
	 */
	public static final String FILE_PARAMETRI_ATTIVITA = GericoTelemConstants.PATH_BASE_RISORSE_TELEM + "/parametri/atti2007.prm"; 
	public static final String FILE_PARAMETRI_ATTIVITA_93 = GericoTelemConstants.PATH_BASE_RISORSE_TELEM + "/parametri/attivita.prm"; 
	public static final String FILE_PARAMETRI_ATTIVITA_RACCORDO = GericoTelemConstants.PATH_BASE_RISORSE_TELEM + "/parametri/raccordo19932007.prm"; 

	/**
	 * Chiave per il tipo record precedente
	 */
	public static final String KEY_OLD_TIPO_RECORD = "oldTipoRecord";

	/**
	 * Costanti TELEMATICO per la gestione degli errori in costruzione del vettore VPA.
	 */
	/**
	 * Errore HARD Telematico - 
	 * "Inserire i seguenti campi perché necessari per l'elaborazione: "
	 */
	public static final String ERR_ASSENZA_CAMPO_GRAVITA_ANOMALIA = "964";
	/**
	 * Singular and plural forms of the missing-field error have distinct codes, 964 and 812.
	 * Callers pick one by how many fields are missing, so the two values must not be merged.
	 */
	public static final String ERR_ASSENZA_CAMPI_GRAVITA_ANOMALIA = "812";
	
	/**
	 * errore 127 - gira  ricavi provenienti fuori impresa
	 */
	public static final String ERR_INCONGR_CF_POS = "127";
	/**
	 * ERR_INCONGR_CF_POS_SCARTO - errore 967 - SCARTO  ricavi provenienti fuori impresa
	 */
	public static final String ERR_INCONGR_CF_POS_SCARTO = "967";
	
	/** 
	 * Errore HARD 408
	 */
	public static final String ERR_GENERICO_1_TOKEN = "408";
	/**
	 * Hard errors in the 1xx and 4xx ranges are paired with a 9xx code carrying the same name plus
	 * _ANOMALIA, for example 408 with 962 and 165 with 968. Keep these pairs aligned when adding a
	 * new check.
	 */
	public static final String ERR_GENERICO_1_TOKEN_GRAVITA_ANOMALIA = "962";
	
	/**
	 * Errore HARD
	 * GESTIONE RECORD Non presente Studio/Specifica per Studio
	 */
	public static final String ERR_ASS_RECORD = "803";
	
	/**
	 * Errore HARD 804 - GESTIONE molteplicita singolo record 
	 */
	public static final String ERR_MOLT_RECORD = "804";
	
	/**
	 * Errore HARD 808 - GESTIONE molteplicita singolo campo 
	 */
	public static final String ERR_CAMPODUPLICATO = "808";
	
	/**
	 * all'interno dei parametri esiste un riga contenente il codice attivita ma senza i parametri calcolati.
	 */
	public static final String ERR_CODATT_GRAVITA_ANOMALIA = "811";
	
	/**
	 * GESTIONE molteplicita "STUDI" (delle duplicazioni si occupa il chiamante crea getErrChiave)
	 *
	 *presente + di  "STUDI"  
	 * nella costruzione del vettore vpa, si riporterà un errore HARD generico ed il programma andrà in errore  
	 */
	public static final String ERR_MOLTEPLIC_STUDI = "814";
	
	/**
	 * GESTIONE molteplicita "STUDI" con Progressivo (delle duplicazioni si occupa il chiamante crea getErrChiave)
	 *
	 *presente + di  "STUDI001" + NMODELLO + NREG + "001"
	 *Errore hard su tutti i campi!!!!!!!!!!!!!!! 
	 */
	public static final String ERR_MOLTEPLIC_STUDI_PROF = "815";
	
	/**
	 * GESTIONE ASSENZA STUDI  
	 */
	public static final String ERR_NORECORDSTUDI = "816";
	
	/**
	 * GESTIONE Studio Errato 
	 * NON CORRETTA PRESENZA RECORD/I"W"
	 */
	public static final String ERR_SOLORECORDX = "817";
	
	/**
	 * GESTIONE Studio Errato 
	 * NON CORRETTA POSIZIONE RECORD"X"
	 */
	public static final String ERR_ASS_POS_X = "818";
	
	/**
	 * Errore 164 - CONGRUITA
	 */
	public static final String ERR_CALCOLO_GERICO_CONGRUITA ="164";
	
	/**
	 * Calcolo GERICO Errore 165 - ritorno indice puntuale
	 */
	public static final String ERR_CALCOLO_GERICO_RIC_PUNTUALE ="165";
	
	/**
	 * Calcolo GERICO Errore 968 - ritorno indice puntuale
	 */
	public static final String ERR_CALCOLO_GERICO_RIC_PUNTUALE_ANOMALIA  = "968";
	
	/**
	 * Calcolo GERICO - ritorno indice minimo !!!!?????
	 * "valore minimo Calcolato = "
	 */
	public static final String ERR_CALCOLO_GERICO_RIC_MINIMO ="166";

	
	/**
	 * Calcolo GERICO - ritorno indice minimo !!!!?????
	 * "valore minimo Calcolato = <xxxxx>" ANOMALIA
	 */
	public static final String ERR_CALCOLO_GERICO_RIC_MINIMO_ANOMALIA = "969";

	/**
	 * ZONA MINIMO Indice Indeterminato  - caso indicepuntuale < 0
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_SEGNO_VALORE_MINIMO = "162";
	/**
	 * Indice NON APPLICABILE (Studio Inapplicabile, il redditod tempo non  fonte primaria,  ..	)
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_APPLICABILITA ="163";

	/**
	 * CALCOLO INDICE NON APPLICABILE (RicaviStudio Negativi-Super Amm.Negativo)
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_CALCOLABILE ="167";
	
	/**
	 * INDICE NON COERENTE (INCOERENZA RISULTATO Indice) /TOTALE CONTABILITA' 
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_COERENTE ="168";
	
	/**
	 * Calcolo Indice con SEGNO NEGATIVO
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_SEGNO ="169";
		
	
	/**
	 * INDICE CALCOLATO FUORI RANGE
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_VALCALC ="170"; 
	
	
	/**
	 * INDICE CALCOLATO FUORI RANGE UTILIZZATO
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_VALCALC_ANOMALIA= "970"; 
	
	
	/**
	 * INDICE CALCOLATO INFERIORE AL MINIMO CONSENTITO
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_VALMIN ="171";
	
	
	/**
	 * INDICE CALCOLATO INFERIORE AL MINIMO CONSENTITO- INDICE MINIMO UTILIZZATO
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_VALMIN_ANOMALIA  ="971";
	
	
	/**
	 * INDICE CALCOLATO SUPERIORE AL MASSIMO CONSENTITO
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_VALMAX ="172";
	
	
	/**
	 * INDICE CALCOLATO SUPERIORE AL MASSIMO CONSENTITO utilizzato. INDICE MASSIMO
	 */
	public static final String ERR_CALCOLO_GERICO_INDICE_VALMAX_ANOMALIA ="972";
		
	
	/**
	 * Calcolo NORMALE GERICO - ritorno indice puntuale
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_RIC_PUNTUALE ="185";
	
	
	/**
	 * Calcolo NORMALE GERICO - ritorno indice puntuale ANOM
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_RIC_PUNTUALE_ANOMALIA  = "973";
	
	
	/**
	 * Calcolo NORMALE GERICO - ritorno indice minimo !!!!?????
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_RIC_MINIMO ="186";
	
	
	/**
	 * Calcolo NORMALE GERICO - ritorno indice minimo ANOMALIA
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_RIC_MINIMO_ANOMALIA = "974";
	
	
	/**
	 * Indice Normale Congruo ma al di sotto / Riferimento 
	 * RICAVI Dichiati < VALORE RIFERIMENTO 
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_MAGGIORCV  = "187";

	
	/**
	 * Indice Normale Congruo ma al di sotto / Riferimento Utilizzato
	 * RICAVI Dichiati < VALORE RIFERIMENTO Utilizzato
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_MAGGIORCV_ANOMALIA  = "975";
	
	
	/**
	 * CALCOLO INDICE NORMALE APPLICABILE?
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLABILE  = "188";
	
	
	/**
	 * INDICE NORMALE NON COERENTE
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_COERENTE  = "189";
	
	
	/**
	 * Calcolo Indice Normale con SEGNO NEGATIVO
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_SEGNO  = "190";
	
	
	/**
	 * INDICE NORMALE CALCOLATO FUORI RANGE
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLATO   = "191";
	
	/**
	 * INDICE NORMALE CALCOLATO FUORI RANGE UTILIZZATO
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_CALCOLATO_ANOMALIA   = "976";
	
	
	/**
	 ** INDICE NORMALE Il riferimento dell'indice recuperato dalla banca dati è anacronistico rispetto al
	 * riferimento presente e pubblicato per l'anno dichiarazione
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_RIFERIMENTO = "192";
	
	
	/**
	 * INDICE NORMALE Il riferimento dell'indice recuperato dalla banca dati è anacronistico rispetto al
	 * riferimento presente e pubblicato per l'anno dichiarazione (anomalia)
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_RIFERIMENTO_ANOMALIA = "977";

	
	
	/**
	 ** INDICE NORMALE OLTRE I RICAVI max del riferimento
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_MAXRICAVI = "193";
	
	/**
	 ** INDICE NORMALE OLTRE I RICAVI max del riferimento (anno-anno)
	 */
	public static final String ERR_CALCOLO_NORM_GERICO_INDICE_MAXRICAVI_ANOMALIA = "978";
	
	
	/**
	 * Calcolo CRISI GERICO - ritorno indice puntuale
	 */
	public static final String ERR_CALCOLO_CRISI_GERICO_RIC_PUNTUALE ="194";

	
	
	/**
	 * Calcolo CRISI GERICO - ritorno indice puntuale ANOM
	 */
	public static final String ERR_CALCOLO_CRISI_GERICO_RIC_PUNTUALE_ANOMALIA  = "979";
	
	
	/**
	 * Calcolo CRISI GERICO - ritorno indice minimo !!!!?????
	 */
	public static final String ERR_CALCOLO_CRISI_GERICO_RIC_MINIMO ="195";


	/**
	 * Calcolo CRISI GERICO - ritorno indice minimo ANOM
	 */
	public static final String ERR_CALCOLO_CRISI_GERICO_RIC_MINIMO_ANOMALIA = "980";

	
	/**
	 * Calcolo HARD 405
	 */
	public static final String ERR_PERC_LAVORO_PREVALENTE = "405";
	
	/**
	 * Calcolo HARD 407 
	 */
	public static final String ERR_DICH_STUDI = "407";
	
	/**
	 * Calcolo ANOMALIA Anomalia 960
	 */
	public static final String ERR_DICH_STUDI_GRAVITA_ANOMALIA = "960";
	
	/**
	 * Calcolo SCARTO 410
	 */
	public static final String ERR_DICH_STUDI_ESCLUSIONE = "410";

	/**
	 * RILEVAZIONE ERR DICH per gli Studi Inapplicabili 
	 */
	public static final String ERR_DICH_STUDI_INAPPLICABILE = "411";
	
	/**
	 * MODELLO ERRATO
	 */
	public static final String ERR_MODDICH_STUDIO = "421";
	
	/**
	 * Altre Spese fornitura WS34U
	 */
	public static final String ERR_DICH_STUDI_AltreSpese = "434";
	
	/**
	 * Costi+Compensi Analisi GdF per lo Studio
	 */
	public static final String ERR_COSTI_COMPENSI = "902";
	
	
	/**
	 * REDDITO FUORI RANGE PER GLI STUDI <= 2008 (?????)
	 */
	public static final String ERR_REDDITO_IMPRESA_2008 = "907";

	
	/**
	 * Calcolo ERR 005 PARAMETRI - esclusione parametri per il codice attivita
	 */
	public static final String ERR_PARAMETRI_CODATT_ESCLUSO = "005";
	
	/**
	 * recupero parametri per TELEMATICO
	 * calcolo del CHECKDIGIT
	 */
	public static final String ERR_PARAMETRI_CFNUM_P13 = "178";
	
	/**
	 * recupero parametri per TELEMATICO
	 * calcolo %LAVORO PREVALENTE mz1 == 100 && mz2 = 100
	 */
	public static final String ERR_PARAMETRI_ATTIVITA_PERC_MAGG_100 = "179";
	
	/**
	 * recupero parametri per TELEMATICO
	 * calcolo %LAVORO PREVALENTE mz1 < mz2
	 */
	public static final String ERR_PARAMETRI_ATTIVITA_PERCSEC_MAGG_PERCPRIM = "180";
	
	/**
	 * calcolo DICHIARAZIONE PARAMETRICA
	 */
	public static final String ERR_DICH_PARAM = "183";
	
	/**
	 * Anomaly counterpart of ERR_DICH_PARAM (183), following the same hard/anomaly pairing used
	 * for the studi errors.
	 */
	public static final String ERR_DICH_PARAM_GRAVITA_ANOMALIA = "961";
	
	
	/**
	 * CALCOLO PARAMETRI CODICE ATTIVITA (2007 X NON SMTAS SE)
	 */
	public static final String ERR_PARAMETRI_CODATT_2007 ="908" ;
	
	//definizione della lunghezza del campo POSIZIONE - X{9}{_}{3}
	final static public int SPAZIO_DISPONIBILE_CAMPO_ERRATO_60 = 60; // "X{9}{_}{3}"
	/**
	 * Negative sentinel rather than a length: it means the erroneous-field text is not truncated.
	 * Any code comparing against a length must test for -1 before using the value as a limit.
	 */
	final static public int SPAZIO_DISPONIBILE_CAMPO_ERRATO_ILLIMITATO = -1; // nessun limite di lunghezza
	
	/**
	 * REDDITO NORMALE 
	 *Esistenze+Rimanenze+Costi 
	 */
	public static final String Esistenze_unico = "F01201+F00901"; // Esistenze
	public static final String EsistenzeUA_unico = "F00601";
	public static final String Rimanenze_unico = "F01301+F01001"; // Rimanenze
	public static final String RimanenzeUA_unico = "F00701";
	public static final String Costi_unico_F03 = "F01401+F01101"; // Costi
	
	public static final String RicaviAggi_unico = "F00101+F00801";
	public static final String Adeguamento_unico = "F00301";
	public static final String CompensiAdeg_unico = "G00201";
	/**
	 * Unlike its neighbours, this is a label and not a field code, so it must not be split on "+"
	 * or looked up as a field.
	 */
	public static final String RicaviDich_unico = "Ricavi Dichiarati";
	
	public static final String Reddito_unico         = "F02801";
	public static final String Reddito_unico_prof    = "G01301";
	
	public static final String SuperAmmorImpr_unico = "F01806+F02003"; 	// SuperAmmorImpr = F01806 + F02003
	public static final String SuperAmmorAuton_unico = "G01103+G01202"; // SuperAmmorAuton= G01103 + G01202
	
	public static final String Consumi_unico = "G00801";
	public static final String Compensi_unico = "G00101";
	public static final String Spese_unico = "G00501+G00601";
	public static final String CompensiTerzi_unico = "G00701";
	public static final String AltreSpese_unico = "G00901";
	
	/**
	 * COSTI NEGATIVIi
	 */
	public static final String ConsumiEAltreSpese_unico = "G00801+G00901";

	/**
	 * REDDITO PARAMETRI 
	 */
	public static final String Esistenze_param   = "P00101";
	public static final String EsistenzeUA_param = "P00301";
	public static final String Reddito_param     = "P04701";
	public static final String Rimanenze_param = "P00501";
	public static final String RimanenzeUA_param = "P00701";
	public static final String Costi_param = "P00901";
	public static final String Adeguamento_param = "P03601";

	
	/**
	 * REDDITO Ricaviagg + ADeg + Rimanenze UA
	 */
	public static final String RicaviAggi_unico_in_Dichiarazione_MOD_PF_SEMPL = "RG2 col.2";
	public static final String RicaviAggi_unico_in_Dichiarazione_MOD_SP_SEMPL = "RG2 col.4";
	public static final String RicaviAggi_unico_in_Dichiarazione_MOD_ENC_SEMPL = "RG2 col.6";
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_PF_SEMPL = "RG5 col.1";
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_PF_ORD = "RF12 col.1";
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_SP_SEMPL = "RG5 col.1";
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_SP_ORD = "RF12 col.1";
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_SC = "RF12 col.1";
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_ENC_SEMPL = "RG5 col.1";
	public static final String Adeguamento_unico_in_Dichiarazione_MOD_ENC_ORD = "RF12 col.1";
	
	/**
	 * REDDITO NORMALE X TUTTA DICHIARAZIONE
	 * col 1 campi vuoti
	 */
	public static final String RicaviDich_unico_in_Dichiarazione_MOD_PF_ORD = "RF2";
	public static final String RicaviDich_unico_in_Dichiarazione_MOD_SP_ORD = "RF2";
	public static final String RicaviDich_unico_in_Dichiarazione_MOD_SC_ENC = "RF2";
	
	/**
	 * Error codes are shared across models: PF and SP semplificata both use 422, and PF and SP
	 * ordinaria both use 423. A code alone therefore does not identify the model.
	 */
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_PF_SEMPL = "422";
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_PF_ORD = "423";
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_SP_SEMPL = "422";
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_SP_ORD = "423";
	/**
	 * SC and ENC ordinaria share 426, while ENC semplificata has its own 427.
	 */
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_SC = "426";
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_ENC_SEMPL = "427";
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_ENC_ORD = "426";
	
	/**
	 * REDDITO G90U X TUTTA DICHIARAZIONE G90U
	 */
	public static final String CODICE_STUDIO_G90U = "WG90U";
	/**
	 * G90U variants use their own range, 415 to 419, separate from the 422 to 427 codes above. SC
	 * and SP ordinaria share 419.
	 */
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_PF_SEMPL_G90U = "415";
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_PF_ORD_G90U = "416";
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_SP_SEMPL_G90U = "417";
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_SC_G90U = "419";
	public static final String ERR_DICH_STUDI_Reddito_unico_in_Dichiarazione_MOD_SP_ORD_G90U = "419";

	
	/**
	 * Locations in the declaration are display strings, a row plus an optional column such as
	 * "RE21 col.3". They are meant for messages, not for parsing.
	 */
	public static final String Reddito_unico_prof_in_Dichiarazione_MOD_PF = "RE21 col.3";
	public static final String Reddito_unico_prof_in_Dichiarazione_MOD_SP = "RE21";
	public static final String Reddito_unico_prof_in_Dichiarazione_MOD_ENC = "RE21";
	
	public static final String Esistenze_unico_in_Dichiarazione_MOD_PF = "RG13 col.1";
	public static final String Esistenze_unico_in_Dichiarazione_MOD_SP = "RG13 col.1";
	public static final String EsistenzeUA_unico_in_Dichiarazione_MOD_PF = "RG13 col.2";
	public static final String EsistenzeUA_unico_in_Dichiarazione_MOD_SP = "RG13 col.2";
	public static final String Rimanenze_unico_in_Dichiarazione = "RG38 col.2";
	public static final String RimanenzeUA_unico_in_Dichiarazione = "RG38 col.3";
	public static final String Costi_unico_in_Dichiarazione_MOD_PF = "RG15";
	public static final String Costi_unico_in_Dichiarazione_MOD_SP = "RG15";
	
	public static final String CompensiAdeg_unico_in_Dichiarazione = "RE5 col.1";
	public static final String Compensi_unico_in_Dichiarazione_MOD_PF = "RE2 col.2";
	public static final String Compensi_unico_in_Dichiarazione_MOD_ELSE = "RE2";
	public static final String CompensiTerzi_unico_in_Dichiarazione = "RE12";
	public static final String Spese_unico_in_Dichiarazione = "RE11";
	
	/**
	 * The code lists inside the parentheses differ by model: PF and SP use three codes, while SC
	 * and ENC ordinaria add 57, 58 and 59.
	 */
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_PF_SEMPL = "RG22 (codici 27,28,29)";
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_PF_ORD = "RF55 (codici 50,55,56)";
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_PF_AUTON = "RE7 col.1+RE8 col.1";
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_SP_SEMPL = "RG22 (codici 27,28,29)";
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_SP_ORD = "RF55 (codici 50,55,56)";
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_SP_AUTON = "RE7 col.1+RE8 col.1";
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_SC_ORD = "RF55 (codici 50,55,56,57,58,59)";
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_ENC_SEMPL = 
                            "RG22 (codici 27,28,29,36,37,38)";
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_ENC_ORD = "RF55 (codici 50,55,56,57,58,59)";
	public static final String SuperAmmor_unico_in_Dichiarazione_MOD_ENC_AUTON = "RE7 col.1+RE8 col.1";
	
	/**
	 * REDDITO Adeguamento
	 * COLONNA 1 X TUTTA LA DICHIARAZIONE
	 */
	public static final String Adeguamento_param_in_Dichiarazione_MOD_SC = "RF12 col.1";
	/**
	 * These match the Adeguamento_unico_* locations above, using RG5 for semplificata and RF12 for
	 * ordinaria and SC.
	 */
	public static final String Adeguamento_param_in_Dichiarazione_MOD_PF_SEMPL = "RG5 col.1";
	public static final String Adeguamento_param_in_Dichiarazione_MOD_PF_ORD = "RF12 col.1";
	public static final String Adeguamento_param_in_Dichiarazione_MOD_SP_SEMPL = "RG5 col.1";
	public static final String Adeguamento_param_in_Dichiarazione_MOD_SP_ORD = "RF12 col.1";
	
	/**
	 * REDDITO PER IL TIPO DI CONTABILITA' (SC-SP-SEMPL-ORD)
	 * PER UN PARAMETRO
	 */
	public static final String ERR_DICH_PARAM_Reddito_param_MOD_PF_SEMPL = "429";
	/**
	 * As with the studi errors, PF and SP share 429 for semplificata and 430 for ordinaria, while
	 * SC has 433.
	 */
	public static final String ERR_DICH_PARAM_Reddito_param_MOD_PF_ORD = "430";
	public static final String ERR_DICH_PARAM_Reddito_param_MOD_SP_SEMPL = "429";
	public static final String ERR_DICH_PARAM_Reddito_param_MOD_SP_ORD = "430";
	public static final String ERR_DICH_PARAM_Reddito_param_MOD_SC = "433";
	/**
	 * REDDITO PER IL TIPO DI CONTABILITA' (SP-SEMPL_ORD)
	 */
	public static final String Esistenze_param_in_Dichiarazione_MOD_PF = "RG13 col.1";
	public static final String Esistenze_param_in_Dichiarazione_MOD_SP = "RG13 col.1";
	public static final String EsistenzeUA_param_in_Dichiarazione_MOD_PF = "RG13 col.2";
	public static final String EsistenzeUA_param_in_Dichiarazione_MOD_SP = "RG13 col.2";
	public static final String Rimanenze_param_in_Dichiarazione = "RG38 col.2";
	public static final String RimanenzeUA_param_in_Dichiarazione = "RG38 col.3";
	public static final String Costi_param_in_Dichiarazione_MOD_PF = "RG15";
	public static final String Costi_param_in_Dichiarazione_MOD_SP = "RG15";
	
	/**
	 * costanti x il modello (PF,ENC, ecc)
	 */
	public static final int MODELLO_PF = 1;
	/**
	 * Model identifiers run from 1 to 4 and are compared as int values. They are distinct from the
	 * REG_* contabilita values below, which reuse 1 to 3.
	 */
	public static final int MODELLO_SP = 2;
	public static final int MODELLO_SC = 3;
	public static final int MODELLO_ENC = 4;
	
	/**
	 * costanti x  il tipo contabilita'
	 */
	public static final int REG_SEMPLIFICATA = 1;
	/**
	 * REG_AUTONOMO (3) lets lavoro-autonomo filings sit alongside semplificata and ordinaria in a
	 * single selector. It is paired with TIPO_REDDITO_LAVAUTONOMO (2), not with an equal number.
	 */
	public static final int REG_ORDINARIA = 2;
	public static final int REG_AUTONOMO = 3;
	
	

	/***************
	 * CONTROLLO RICAVI-PROVENTI 
	 *********************************
	 *********************************/
	public static final String ERR_084 ="084" ;
	/**
	 * This is a four-character code, unlike the three-character codes elsewhere, so code that
	 * assumes a fixed length will not match it.
	 */
	public static final String ERR_PARAMETRI_RICAVI_PROVENTI = "8404";

	/**
	 * The four activity codes here are excluded from the ricavi-proventi parameter check. Each is
	 * a six-digit string compared as text.
	 */
	public static final String COD_ATT_01_PARAMETRI_ESCLUSO_RICAVI_PROVENTI = "476210";
	public static final String COD_ATT_02_PARAMETRI_ESCLUSO_RICAVI_PROVENTI = "464920";
	public static final String COD_ATT_03_PARAMETRI_ESCLUSO_RICAVI_PROVENTI = "476100";
	public static final String COD_ATT_04_PARAMETRI_ESCLUSO_RICAVI_PROVENTI = "473000";
	
	
}
