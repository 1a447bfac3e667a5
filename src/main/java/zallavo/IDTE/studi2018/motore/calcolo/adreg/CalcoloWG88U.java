/*
 * Turns one position's field values into two ordered vectors of doubles: getAD builds twenty
 * adjustment values, and getRegressione builds fourteen regression values. getAD uses field reads,
 * local-unit results and squares scaled by 100, and sorts each value into an MLV or ULV branch by
 * comparing local-unit results with 1. getRegressione adds cost figures, two municipal
 * differentials and a share of territorial clusters 2 and 5. The order of the add calls is the
 * contract with callers: getElencoProgressiviVariabiliRegressioneDaScorporare picks entries by
 * position in the regression vector. The remaining overrides return single field values or sums of
 * two fields.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloV2016;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPraticheAutomobilistiche;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloWG88U extends CalcoloV2016 implements IPraticheAutomobilistiche {
	public static final String VERSIONE_SPECIFICA_TECNICA = "Specifica Tecnica WG88U_2015 - Versione 2_4.xls";
	
	/**
	 * The Hashtable goes to the superclass, and getRegressione later reads the inherited posizione
	 * field directly.
	 */
	public CalcoloWG88U(Hashtable posizione) throws Exception {
		super(posizione);
	}
	
	@Override
	public Vector getAD() throws Exception {
		// Each add appends in a fixed position, so inserting, removing or moving a block shifts
		// every later index seen by consumers.
		Vector<Double> variabiliAD = new Vector<Double>();
	    //Ricavo valori necessari
		double CTR_UFF = this.getUnitaLocaliCompilate(new String[] {"B00501"});
		double CTR_AUL = this.getUnitaLocaliCompilate(new String[] {"B00301"});
		double CTR_SER = this.getUnitaLocaliCompilate(new String[] {"B00601"});
		double CTR_COMUNE = this.getUnitaLocaliCompilate(new String[] {"B00101"});
		double CUM_UFF_MQ = this.getSommaUnitaLocali("B00501");
		double Z00101 = this.getDoubleValue("Z00101");
		double Z00201 = this.getDoubleValue("Z00201");
		double Z00301 = this.getDoubleValue("Z00301");
		double Z00701 = this.getDoubleValue("Z00701");
		double Z00901 = this.getDoubleValue("Z00901");
		double Z01001 = this.getDoubleValue("Z01001");
		double Z01201 = this.getDoubleValue("Z01201");
		double Z01301 = this.getDoubleValue("Z01301");
		double Z01401 = this.getDoubleValue("Z01401");
		double Z01501 = this.getDoubleValue("Z01501");
		double Z01601 = this.getDoubleValue("Z01601");
		double Z00401 = this.getDoubleValue("Z00401");
		double Z00801 = this.getDoubleValue("Z00801");
		double Z00501 = this.getDoubleValue("Z00501");
		double Z00601 = this.getDoubleValue("Z00601");
		double Z01702 = this.getDoubleValue("Z01702");
		double Z01902 = this.getDoubleValue("Z01902");
		double Z02002 = this.getDoubleValue("Z02002");
		double Z02102 = this.getDoubleValue("Z02102");
		double Z02202 = this.getDoubleValue("Z02202");
		double Z02302 = this.getDoubleValue("Z02302");
		double D05701 = this.getDoubleValue("D05701");
		double D06401 = this.getDoubleValue("D06401");
		double Z01802 = this.getDoubleValue("Z01802");
		double Z02402 = this.getDoubleValue("Z02402");
		double Z02501 = this.getDoubleValue("Z02501");
		double D05102 = this.getDoubleValue("D05102");
		
		// MLV_SEROFF_PAT_AB_P and ULV_SEROFF_PAT_AB_P recompute this same three-field sum inline.
		double PATENTI_TRADIZIONALI =  Z00101 + Z00201 + Z00301;
		double ALTRE_PATENTI = Z00701 + Z00901 + Z01001 + Z01201 + Z01301 + 
						       Z01401 + Z01501 + Z01601;
	    	    
	    //MLV_AULE_MQ_PATRAD
	    double MLV_AULE_MQ_PATRAD = 0.0d;
	    // This condition and the one guarding ULV_AULE_MQ_PATRAD are exact complements while
	    // PATENTI_TRADIZIONALI is positive, so at most one of the pair is nonzero. If
	    // PATENTI_TRADIZIONALI is 0 or less, both stay 0.
	    if ((CTR_UFF>1 || CTR_AUL>1 || CTR_SER>1) && PATENTI_TRADIZIONALI>0)
	    {
	      MLV_AULE_MQ_PATRAD= this.getSommaUnitaLocali("B00301");
	    }
	    variabiliAD.add(MLV_AULE_MQ_PATRAD);
	    
	    //MLV_SEROFF_PAT_BECD_P
	    double MLV_SEROFF_PAT_BECD_P = 0.0d;
	    // The MLV_SEROFF blocks test CTR_COMUNE>1 and the ULV_SEROFF blocks test CTR_COMUNE<=1, so
	    // each MLV/ULV pair has one zeroed member. For example, CTR_COMUNE=2 fills the four MLV
	    // values and leaves the four ULV values at 0.
	    if (CTR_COMUNE>1)
	    {
	      MLV_SEROFF_PAT_BECD_P=Z00401 + ALTRE_PATENTI;
	    }
	    variabiliAD.add(MLV_SEROFF_PAT_BECD_P);
	    
	    //MLV_SEROFF_PAT_CAP_P
	    double MLV_SEROFF_PAT_CAP_P = 0.0d;
	    if (CTR_COMUNE>1)
	    {
	      MLV_SEROFF_PAT_CAP_P= Z00801 + ALTRE_PATENTI;
	    }
	    variabiliAD.add(MLV_SEROFF_PAT_CAP_P);
	    
	      
	    //MLV_SEROFF_PAT_CQC_P
	    double MLV_SEROFF_PAT_CQC_P = 0.0d;
	    if (CTR_COMUNE>1)
	    {
	      MLV_SEROFF_PAT_CQC_P=Z00501 + Z00601+ ALTRE_PATENTI;
	    } 
	    variabiliAD.add(MLV_SEROFF_PAT_CQC_P);
	    
	   	    
	    //MLV_SEROFF_PAT_AB_P
	    double MLV_SEROFF_PAT_AB_P = 0.0d;
	    if (CTR_COMUNE>1 )
	    {
	      MLV_SEROFF_PAT_AB_P=Z00101 + Z00201 + Z00301;
	    }
	    variabiliAD.add(MLV_SEROFF_PAT_AB_P);

	    
	    //PRATICHE_GENERICHE
	    double PRATICHE_GENERICHE =  Z01702 + Z01902 + Z02002 + Z02102 + Z02202 + Z02302;
	    variabiliAD.add(PRATICHE_GENERICHE);
	    
	    //PRAT_AUT_FRANC_P
	    double PRAT_AUT_FRANC_P = 0.0d;
	    // D05701 must equal 1 exactly. Any other value, including 0 or 2, leaves the value at 0
	    // whatever Z01802 holds.
	    if(D05701==1d && D06401>0d)
	    {
	      PRAT_AUT_FRANC_P = Z01802;
	    }
	    variabiliAD.add(PRAT_AUT_FRANC_P);
	    
	    //QUAD_PRAT_AUT
	    double QUAD_PRAT_AUT = (Z01802*Z01802)/100d;
	    variabiliAD.add(QUAD_PRAT_AUT);
	    
	    //QUAD_TPRAT_COMMVIS
	    double QUAD_TPRAT_COMMVIS = ((Z02402+Z02501)*(Z02402+Z02501))/100d; 
	    variabiliAD.add(QUAD_TPRAT_COMMVIS);
	    
	    //UFFICI_PRATICHE
	    double UFFICI_PRATICHE =  (CUM_UFF_MQ*Z01802)/100d ;
	    variabiliAD.add(UFFICI_PRATICHE); 

	    //ULV_SEROFF_PAT_BECD_P
	    double ULV_SEROFF_PAT_BECD_P = 0d;
	    if (CTR_COMUNE<=1) 
	    {
	      ULV_SEROFF_PAT_BECD_P = Z00401 + ALTRE_PATENTI;
	    }
	    variabiliAD.add(ULV_SEROFF_PAT_BECD_P);
	    
	    //ULV_SEROFF_PAT_CAP_P
	    double ULV_SEROFF_PAT_CAP_P = 0.0d; 
	    if (CTR_COMUNE<=1) 
	    {
	      ULV_SEROFF_PAT_CAP_P = Z00801 + ALTRE_PATENTI;
	    }
	    variabiliAD.add(ULV_SEROFF_PAT_CAP_P);

	    
	    //ULV_SEROFF_PAT_CQC_P
	    double ULV_SEROFF_PAT_CQC_P = 0.0d; 
	    if (CTR_COMUNE<=1) 
	    {
	      ULV_SEROFF_PAT_CQC_P = Z00501 + Z00601 + ALTRE_PATENTI;
	    }
	    variabiliAD.add(ULV_SEROFF_PAT_CQC_P);
	    
	    //ULV_SEROFF_PAT_AB_P
	    double ULV_SEROFF_PAT_AB_P= 0.0d;   
	    if (CTR_COMUNE<=1) 
	    {
	      ULV_SEROFF_PAT_AB_P = Z00101 + Z00201 + Z00301;
	    }
	    variabiliAD.add(ULV_SEROFF_PAT_AB_P);

	    
	    //ADDETTI_PRATICHE
	    double ADDETTI_PRATICHE =  (D05102*Z01802)/100d;
	    variabiliAD.add(ADDETTI_PRATICHE); 
	    
	    //FL_PRAT_AUTO_FRANCH_SN
	    double FL_PRAT_AUTO_FRANCH_SN = 0.0d;
	    // This uses the same conditions as PRAT_AUT_FRANC_P plus Z01802 strictly above 50, so
	    // Z01802=50 still yields 0 and 51 yields 1.
	    if(D05701 == 1d && D06401 > 0d && Z01802>50)
	    {
	    	FL_PRAT_AUTO_FRANCH_SN = 1.0d;
	    }
	    variabiliAD.add(FL_PRAT_AUTO_FRANCH_SN);

	    
	    //MLV_POST_PATRAD
	    double MLV_POST_PATRAD=0.0d;
	    
	    if ((CTR_UFF>1 || CTR_AUL>1 || CTR_SER>1 )  && PATENTI_TRADIZIONALI>0)
	    {
	      MLV_POST_PATRAD = this.getSommaUnitaLocali("B00401");
	    }
	    variabiliAD.add(MLV_POST_PATRAD); 

	     
	    //ULV_AULE_MQ_PATRAD
	    double ULV_AULE_MQ_PATRAD = 0.0d;
	    if (CTR_UFF<=1 && CTR_AUL<=1 && CTR_SER<=1 && PATENTI_TRADIZIONALI>0)
	    {
	      ULV_AULE_MQ_PATRAD = this.getSommaUnitaLocali("B00301");
	    }
	    variabiliAD.add(ULV_AULE_MQ_PATRAD); 
	    

	    //ULV_POST_PATRAD
	    double ULV_POST_PATRAD = 0.0d; 
	    if (CTR_UFF<=1 && CTR_AUL<=1 && CTR_SER<=1 && PATENTI_TRADIZIONALI>0)
	    {
	      ULV_POST_PATRAD= this.getSommaUnitaLocali("B00401");
	    } 
	    variabiliAD.add(ULV_POST_PATRAD); 
	     
	    //QZ_SEROFF_PRATICHE_AUTOMOB_N
	    double QZ_SEROFF_PRATICHE_AUTOMOB_N= this.getDoubleValue("Z01801");  
	    variabiliAD.add(QZ_SEROFF_PRATICHE_AUTOMOB_N); 
	    
	    
		return variabiliAD;
	}
	
	@Override
	public Vector getRegressione() throws Exception {
		Vector<Double>variabiliReg= new Vector<Double>();
		ICosti formuleCosti = this.getCosti();
		double POND= this.getPonderazioneMesi();
		double VBS_EURO= this.getVbs().getVBS_EURO();
		// VBS_EURO is passed to potenza with exponent 0.5 and then scaled by POND. VBS_POND_EURO
		// scales the unreduced value by the same factor.
		double VBS_05_EURO=this.potenza(VBS_EURO, 0.5)*POND; 
		double VBS_POND_EURO=VBS_EURO*POND; 
	    
	    //Ricavo valori necessari
	    double NEW1_1 = this.getDoubleValue("NEW1_1");
	    double NEW2_1 = this.getDoubleValue("NEW2_1");
	    double D06601 = this.getDoubleValue("D06601");
	    
	    //Ricavo i costi necessari alla regressione
	    double AL_COSTI_SPS_EURO= formuleCosti.getAL_COSTI_SPS_EURO();
	    variabiliReg.add(AL_COSTI_SPS_EURO);
	    
	    double CE_SPS_DIP_EURO = formuleCosti.getCE_SPS_DIP_EURO();
	    variabiliReg.add(CE_SPS_DIP_EURO);
	    
	    double CVPROD_POS_EURO = this.getCvProd().getCVPROD_POS_EURO();
	    // The computed CVPROD_POS_EURO survives only when KNNUCV is present and equals "-1",
	    // ignoring case. A missing key or any other string replaces it with
	    // getDoubleValue("KNNUCV").
	    if(posizione.get("KNNUCV")==null || !((String)posizione.get("KNNUCV")).equalsIgnoreCase("-1"))
	           CVPROD_POS_EURO = this.getDoubleValue("KNNUCV");
	    
	    variabiliReg.add(CVPROD_POS_EURO);
	    
	    
	    //ISCR_PATAB_NOFORM
	    double ISCR_PATAB_NOFORM=0.0d;
	    // The sum is kept only when it does not exceed D06601, and it is not capped. For example,
	    // NEW1_1=3 and NEW2_1=4 give 7 if D06601=10, but 0 if D06601=5.
	    if (NEW1_1+NEW2_1<=D06601)
	    {
	       ISCR_PATAB_NOFORM= NEW1_1+NEW2_1;
	    }
	    variabiliReg.add(ISCR_PATAB_NOFORM);

	    
	    //TOT_COSTI
	    double TOT_COSTI=AL_COSTI_SPS_EURO+CVPROD_POS_EURO;
	    // The value handed to LOG10 is MAX(TOT_COSTI,1), not TOT_COSTI itself.
	    double TOTCOSTI_LOG =LOG10(MAX(TOT_COSTI,1));
	    double DF2RED= getSommaDifferenzialiComunali("diffcomredd.txt", "B00101",
	    		  					             new String[] {"B00101"}, 
	    		  					             true);
	    // The differential is rounded to 4 decimals with roundSas8 before it multiplies the log
	    // term. SOCI_COL_RETR treats DF2RET the same way.
	    DF2RED=CalcoliUtili.roundSas8(DF2RED, 4);
	    //LOG_TOTCOSTI_REDD
	    double LOG_TOTCOSTI_REDD =TOTCOSTI_LOG*DF2RED;
	    variabiliReg.add(LOG_TOTCOSTI_REDD);

	    
	    //PRAT_AUTOCP
	    double PRAT_AUTOCP = 0.0d; 
	    double D07601 = this.getDoubleValue("D07601");
	    double D07701 = this.getDoubleValue("D07701");
	    double Z01801 = this.getDoubleValue("Z01801");
	    // This uses the same keep-or-zero rule as ISCR_PATAB_NOFORM: D07601+D07701 is kept only if
	    // it is at most Z01801.
	    if (D07601+D07701<=Z01801)
	    {
	       PRAT_AUTOCP = D07601+D07701;
	    }
	    variabiliReg.add(PRAT_AUTOCP);
	    
	    //QCD_ISCRITTO_PATENTE_ABCDE_N
	    double QCD_ISCRITTO_PATENTE_ABCDE_N=this.getDoubleValue("D06601");
	    variabiliReg.add(QCD_ISCRITTO_PATENTE_ABCDE_N);
	    
	    //QZ_SEROFF_PRATICHE_AUTOMOB_N
	    double QZ_SEROFF_PRATICHE_AUTOMOB_N= this.getDoubleValue("Z01801");  
	    variabiliReg.add(QZ_SEROFF_PRATICHE_AUTOMOB_N);
	    
	    //SOCI_COL_RETR
	    double SOCI_COL_N = this.getNumeroAddetti().getSOCI_COL_N(this);
	    double DF2RET = getSommaDifferenzialiComunali("diffsgcomp8.txt", "B00101",
					             								new String[] {"B00101"}, 
					             								true);
	    DF2RET=CalcoliUtili.roundSas8(DF2RET, 4);
	    double SOCI_COL_RETR = SOCI_COL_N*DF2RET;
	    variabiliReg.add(SOCI_COL_RETR);
	    
	    //TOTSER_CAN_OMAG_LIB_EURO 
	    double TOTSER_CAN_OMAG_LIB_EURO = formuleCosti.getTOTSER_CAN_OMAG_LIB_EURO();
	    variabiliReg.add(TOTSER_CAN_OMAG_LIB_EURO);
	    
	    //TOT_UL
	    double TOT_UL = this.getUnitaLocaliCompilate(new String[] {"B00101"});
	                                                 
		// TERPOND is indexed from 0, so entries 1 and 4 hold the values read as clusters 2 and 5.
		// The array is handed to impostaTerrPonderata before those entries are read.
		double TERPOND[] = this.
		   	       		    getClustersTerritoriali("gentr.txt","B00101",
			    								   new String[] {"B00101"}, 
			                                       true, false);
		this.impostaTerrPonderata(TERPOND);
		double FR_CLC2 =TERPOND[1];
		double FR_CLC5 =TERPOND[4];
		
		// uno se il cluster anagrafico e' 2 oppure 5, usato quando non ci sono unita' locali
		int terc = this.getClusterAnagrafico("gentr.txt", "comunale");
		double fr_clcana = 1.0d*(terc==2?1:0) +  1.0d*(terc==5?1:0);		
		
		double VBS_05_25 =0.0d;
		// The TOT_UL>0 test keeps the division away from zero. For example, FR_CLC2=1, FR_CLC5=1
		// and TOT_UL=4 give a factor of 0.5. Without local units, the factor is 1 or 0 according
		// to the anagraphic cluster.
		if(TOT_UL>0)
			VBS_05_25 = VBS_05_EURO*((FR_CLC2*1+ FR_CLC5*1)/TOT_UL);
		else
			VBS_05_25 = VBS_05_EURO*fr_clcana;
		variabiliReg.add(VBS_05_25);
		
		variabiliReg.add(VBS_05_EURO);
		
		double VBS_25 =0.0d;
		// This uses the same cluster factor as VBS_05_25, applied to VBS_POND_EURO instead of
		// VBS_05_EURO.
		if(TOT_UL>0)
			VBS_25 = VBS_POND_EURO*((FR_CLC2*1+ FR_CLC5*1)/TOT_UL);
		else
			VBS_25 = VBS_POND_EURO*fr_clcana;
		variabiliReg.add(VBS_25);
		variabiliReg.add(VBS_POND_EURO);
		
		
		
		return variabiliReg;
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// Progressive 9 (counted from 1) is the ninth value of getRegressione's vector,
		// SOCI_COL_RETR in the current order; it must be updated if that order changes.
		return new int[]{9};
	}
	
	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015 () {
		// A new settings object is built on each call, using file "sgprovtr.txt", key B00101 and
		// both flags true.
		return new ImpostazioneRangeVentiliConTerritorialitaEComuni("sgprovtr.txt", "B00101", 
				 													new String[] {"B00101"}, 
				 													true, true);
	}

	@Override
	public double getPatentiBB1() throws Exception {
		return getDoubleValue("Z00301");
	}

	@Override
	public double getNumeroPatentiBB1() throws Exception {
		return getDoubleValue("NEW2_2");
	}

	@Override
	public double getPatentiCDE() throws Exception {
		// This is the sum of two fields. Neither is checked, so each contributes as getDoubleValue
		// returns it.
		return getDoubleValue("Z00401") + getDoubleValue("Z00501");
	}

	@Override
	public double getNumeroPatentiCDE() throws Exception {
		return getDoubleValue("NEW3_2") + getDoubleValue("Z03401");
	}

	@Override
	public double getPraticheAutomobilistiche() throws Exception {
		// Z01802 is the field that getAD squares in QUAD_PRAT_AUT and uses as the threshold for
		// FL_PRAT_AUTO_FRANCH_SN.
		return getDoubleValue("Z01802");
	}

	@Override
	public double getNumeroPraticheAutomobilistiche() throws Exception {
		return getDoubleValue("Z01801");
	}
}
