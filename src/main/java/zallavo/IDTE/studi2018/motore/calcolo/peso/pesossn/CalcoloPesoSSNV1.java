package zallavo.IDTE.studi2018.motore.calcolo.peso.pesossn;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

/**
 * 
 * Classe di calcolo del peso SSN originale
 *
 */

public class CalcoloPesoSSNV1 {
	
	/**calcolo del peso SSN originale
	 */
	public double getPesoSSN(Calcolo calcolo, double A, double B, double INCID) throws Exception
	{		
		double PESO_SSN = 0.0d;
		
		// The check A == 0 comes before the B == 0 check, so A = 0 with B = 0 gives 0 and not 1.
		if (A == 0.0d)
			PESO_SSN = 0.0d;
		else if (A > 0 && B == 0)
			PESO_SSN = 1.0d;
		else
			PESO_SSN = Math.min((A)/(B/(INCID/100.0)) , 1.0);
		
		return PESO_SSN;
	}
}
