package zallavo.IDTE.studi2018.motore.cassa;

/**
 * Resource locations and output code for the cash correction.
 */
public interface GericoCassaConstants {

    //directory dati ausiliari
    public String DIR_CASSA = "/zallavo/IDTE/studi2018/risorse/dati/cassa/";
	
    /**
     * File names are built as the lowercase study code followed by one of these suffixes.
     */
    public String SUFFISSO_COEFF_CASSA = "_coeff_cassa.txt";
    public String SUFFISSO_CORR_SETT_CASSA = "_corr_sett_cassa.txt";
    public String SUFFISSO_CORR_TERR_CASSA = "_corr_terr_cassa.txt";
    
	//Codice valore da aggiungere al quadro di uscita
	 public String CODE_FLAG_CORRETTIVO_CASSA = "KFCOCA";
	 
}
