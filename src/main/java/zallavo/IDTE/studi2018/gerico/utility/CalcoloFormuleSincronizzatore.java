/*
 * Computes income-or-loss values from a map of field codes to GericoModel entries, and returns the
 * matching formula text for the user. The business figure uses F-coded fields and the professional
 * figure uses G-coded fields. For the business case, the value read under "ModelloDichiarazione"
 * picks one of two formulas. getMessaggioRedditoPerditaImpresa repeats the same switch, so the
 * message follows the formula chosen. Every field is read through getLongValue or getIntValue, so
 * each code a formula names must be present in the map and hold a numeric string; the class keeps
 * no state between calls.
 */
package zallavo.IDTE.studi2018.gerico.utility;

import zallavo.IDTE.studi2018.beansModel.GericoModel;

import java.util.Map;

public class CalcoloFormuleSincronizzatore {

	/**
	 * Formula text for the RF branch, returned by getMessaggioRedditoPerditaImpresa for the same
	 * ModelloDichiarazione values that route calculation to
	 * calcolaValoreRedditoPerditaImpresaF03_RF.
	 */
	public static final String MSG_REDDITO_PERDITA_IMPRESA_RF = "Il campo F02801 deve essere uguale a F00101 + F00201 - F00202 + F00701 - F00702 - F00601 + F00602 + F00301 + F00801 - F00901 - F01101 + F01001 + F00202 + F00401 + F00501 + F02401 + F02601 - F02501 - F02701 - F01201 - F00602 + F01301 + F00702 - F01401 - F01501 (ove previsto) - F01601 - F01701 - F01801 - F01806 - F02201 - F02301 + F02302 - F01901 - F02001 - F02003 - F02101 - F02302.";
	/**
	 * Formula text for the RG branch, paired with calcolaValoreRedditoPerditaImpresaF03_RG through
	 * the same case values.
	 */
	public static final String MSG_REDDITO_PERDITA_IMPRESA_RG = "Il campo F02801 deve essere uguale a F00101 + F00201 - F00202 - F00601 + F00602 + F00301 + F00801 - F00901 - F01101 + F00202 + F00401 + F00501 + F02401 + F02601 - F02501 - F02701 - F01201 - F00602 - F01401 - F01501 (ove previsto) - F01601 - F01701 - F01801 - F01806 - F02201 - F02301 + F02302 - F01901 - F02001 - F02003 - F02101 - F02302.";
	/**
	 * Formula text for the professional result computed by calcolaValoreRedditoPerditaProf.
	 */
	public static final String MSG_REDDITO_PERDITA_PROF =       "Il campo G01301 deve essere uguale a G00101 + G00201 + G00301 + G00401 - G01001 -  G00501 - G00601 - G00701 - G00801 - G00901 - G01101 - G01103 - G01201 - G01202.";

	public long calcolaValoreRedditoPerditaImpresa(Map<String, GericoModel> par_htGericoModels) throws Exception{
		return calcolaValoreRedditoPerditaImpresaF03(par_htGericoModels);
	}

	/**
	 * Values 2, 5, 7 and 9 select the RF formula, and 3, 6 and 10 select the RG formula; any other
	 * value, for example 4, raises IllegalArgumentException. The case lists in
	 * getMessaggioRedditoPerditaImpresa must be kept identical to these.
	 */
	private long calcolaValoreRedditoPerditaImpresaF03(Map<String, GericoModel> par_htGericoModels) {
		int modelloDichiarazione = getIntValue(par_htGericoModels, "ModelloDichiarazione");
		switch(modelloDichiarazione){
			case 2:
			case 5:
			case 7:
			case 9:
				return calcolaValoreRedditoPerditaImpresaF03_RF(par_htGericoModels); 

			case 3:
			case 6:
			case 10:
				return calcolaValoreRedditoPerditaImpresaF03_RG(par_htGericoModels); 

		default:
			throw new IllegalArgumentException("Incoerenza modello dichiarazione per il calcolo di F28");
	}
	}
	
	/**
	 * Result is ricavi minus costi. Unlike the RF variant, this formula has no F00701/F00702,
	 * F01001 or F01301 terms.
	 */
	private long calcolaValoreRedditoPerditaImpresaF03_RG(Map<String, GericoModel> par_htGericoModels){
		long ricavi = 	getLongValue(par_htGericoModels, "F00101") 
		+ (getLongValue(par_htGericoModels, "F00201") - getLongValue(par_htGericoModels, "F00202"))	
		- (getLongValue(par_htGericoModels, "F00601") - getLongValue(par_htGericoModels, "F00602"))	 	
		
		+ getLongValue(par_htGericoModels, "F00301") 
		+ getLongValue(par_htGericoModels, "F00801") 
		- (   getLongValue(par_htGericoModels, "F00901") + 
				getLongValue(par_htGericoModels, "F01101") )

		+ 	(   getLongValue(par_htGericoModels, "F00202") + 	getLongValue(par_htGericoModels, "F00401") + 
				getLongValue(par_htGericoModels, "F00501") )

		+ (   getLongValue(par_htGericoModels, "F02401") + 	getLongValue(par_htGericoModels, "F02601"))
				- (   getLongValue(par_htGericoModels, "F02501") + 	getLongValue(par_htGericoModels, "F02701"));
		
		// Terms summed here are subtracted as a whole, so each plus sign in this block lowers the
		// final result.
		long costi = getLongValue(par_htGericoModels, "F01201")
		+ 	getLongValue(par_htGericoModels, "F00602")

		+ getLongValue(par_htGericoModels, "F01401") 

		+ getLongValue(par_htGericoModels, "F01601") 
		+ getLongValue(par_htGericoModels, "F01701") 
		+ getLongValue(par_htGericoModels, "F01801") 
		+ getLongValue(par_htGericoModels, "F01806") 
		+ getLongValue(par_htGericoModels, "F02201") 
		+ (getLongValue(par_htGericoModels, "F02301") - getLongValue(par_htGericoModels, "F02302"))	
		+ getLongValue(par_htGericoModels, "F01901") 
		+  ( 	getLongValue(par_htGericoModels, "F02001") +  getLongValue(par_htGericoModels, "F02003") + 
				getLongValue(par_htGericoModels, "F02101") ) 
		+ getLongValue(par_htGericoModels, "F02302");
		
		// The result may be negative, meaning a loss; long arithmetic wraps silently if the sums
		// overflow.
		return ricavi - costi;
	}
	
	/**
	 * F01001 sits inside a subtracted group after a minus sign, so it raises the result. F01301
	 * and F00702 are subtracted from costi, so they also raise it. Example with every field 0
	 * except F00101=1000, F01201=300 and F01301=50: ricavi is 1000, costi is 300-50=250, and the
	 * result is 750.
	 */
	private long calcolaValoreRedditoPerditaImpresaF03_RF(Map<String, GericoModel> par_htGericoModels){

			long ricavi = 	getLongValue(par_htGericoModels, "F00101") 
							+ (getLongValue(par_htGericoModels, "F00201") - getLongValue(par_htGericoModels, "F00202"))	
							+ (getLongValue(par_htGericoModels, "F00701") - getLongValue(par_htGericoModels, "F00702"))
							
							- (getLongValue(par_htGericoModels, "F00601") - getLongValue(par_htGericoModels, "F00602"))	 	
							
							+ getLongValue(par_htGericoModels, "F00301") 
							+ getLongValue(par_htGericoModels, "F00801") 
							- (   getLongValue(par_htGericoModels, "F00901") + 
									getLongValue(par_htGericoModels, "F01101")  -
									getLongValue(par_htGericoModels, "F01001") )

							+ 	(   getLongValue(par_htGericoModels, "F00202") + 	getLongValue(par_htGericoModels, "F00401") + 
									getLongValue(par_htGericoModels, "F00501") )

							+ (   getLongValue(par_htGericoModels, "F02401") + 	getLongValue(par_htGericoModels, "F02601"))
									- (   getLongValue(par_htGericoModels, "F02501") + 	getLongValue(par_htGericoModels, "F02701"));
			
			long costi = getLongValue(par_htGericoModels, "F01201")
								+ 	getLongValue(par_htGericoModels, "F00602") 
								
								- (getLongValue(par_htGericoModels, "F01301") + getLongValue(par_htGericoModels, "F00702"))

								+ getLongValue(par_htGericoModels, "F01401") 
								
								+ getLongValue(par_htGericoModels, "F01601") 
								+ getLongValue(par_htGericoModels, "F01701") 
								+ getLongValue(par_htGericoModels, "F01801") 
								+ getLongValue(par_htGericoModels, "F01806") 
								+ getLongValue(par_htGericoModels, "F02201") 
								+ (getLongValue(par_htGericoModels, "F02301") - getLongValue(par_htGericoModels, "F02302"))	
								+ getLongValue(par_htGericoModels, "F01901") 
								+  ( 	getLongValue(par_htGericoModels, "F02001") +  getLongValue(par_htGericoModels, "F02003") + 
										getLongValue(par_htGericoModels, "F02101") ) 
								+ getLongValue(par_htGericoModels, "F02302");
			
			return ricavi - costi;
	}
	
	/**
	 * Example with every field 0 except G00101=1000, G00401=200, G01001=50 and G00501=300:
	 * compensi is 1000+150=1150, costi is 300, and the result is 850.
	 */
	public long calcolaValoreRedditoPerditaProf(Map<String, GericoModel> par_htGericoModels){
		
		long compensi = getLongValue(par_htGericoModels,"G00101")
					+ 	getLongValue(par_htGericoModels,"G00201") 
					+ 	getLongValue(par_htGericoModels,"G00301") 
					+	(getLongValue(par_htGericoModels,"G00401") -
							getLongValue(par_htGericoModels,"G01001"));
		
		long costi  = getLongValue(par_htGericoModels,"G00501") 
					+ getLongValue(par_htGericoModels,"G00601") 
					+ getLongValue(par_htGericoModels,"G00701") 
					+ getLongValue(par_htGericoModels,"G00801") 
					+ getLongValue(par_htGericoModels,"G00901") 
					+ getLongValue(par_htGericoModels,"G01101") 
					+ getLongValue(par_htGericoModels,"G01103") 
					+ getLongValue(par_htGericoModels,"G01201") 
					+ getLongValue(par_htGericoModels,"G01202");

		return compensi - costi;
	}
	

	/**
	 * A code absent from the map makes get return null, so the chained getValue call fails with
	 * NullPointerException. A value that is not a whole number raises NumberFormatException.
	 * Callers therefore need every code the formula names.
	 */
	private long getLongValue(Map<String, GericoModel> par_htGericoModels, String codiceCampo) {
		return Long.parseLong(par_htGericoModels.get(codiceCampo).getValue());
	}
	
	/**
	 * Used only to read the declaration model value that drives both switches.
	 */
	private int getIntValue(Map<String, GericoModel> par_htGericoModels, String codiceCampo) {
		return Integer.parseInt(par_htGericoModels.get(codiceCampo).getValue());
	}

	/**
	 * Throws the same IllegalArgumentException as the calculation for unknown model values, so a
	 * message exists exactly when a formula does.
	 */
	public String getMessaggioRedditoPerditaImpresa(Map<String, GericoModel> par_htGericoModels) {
		
		int modelloDichiarazione = getIntValue(par_htGericoModels, "ModelloDichiarazione");
		
		switch(modelloDichiarazione){
			case 2:
			case 5:
			case 7:
			case 9:
				return MSG_REDDITO_PERDITA_IMPRESA_RF; 
	
			case 3:
			case 6:
			case 10:
				return MSG_REDDITO_PERDITA_IMPRESA_RG; 
	
		default:
			throw new IllegalArgumentException("Incoerenza modello dichiarazione per il calcolo di F28");
		}
	}
	
}
