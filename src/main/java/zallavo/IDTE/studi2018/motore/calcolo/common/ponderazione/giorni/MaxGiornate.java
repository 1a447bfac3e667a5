/*
 * Returns 312 unless INIZ_ATTIVITA lies between 1 and 5, in which case it returns 26 times
 * MESI_ATTIVITA.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.giorni;

import zallavo.IDTE.studi2018.libreria.gerico.CodiceCampo;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

public class MaxGiornate implements IMaxGiornate {
	public MaxGiornate(){
		
	}
	
	public double getMaxGiornate(Calcolo calcolo) throws Exception {
		double max_giornate = 312;
		double INIZ_ATTIVITA = calcolo.getDoubleValue(CodiceCampo.INIZ_ATTIVITA.getCodice());
		if (INIZ_ATTIVITA>=1 && INIZ_ATTIVITA<=5) { 
			double MESI_ATTIVITA = calcolo.getDoubleValue(CodiceCampo.MESI_ATTIVITA.getCodice());
			// For example, MESI_ATTIVITA 6 gives 156. INIZ_ATTIVITA values outside 1 to 5,
			// including 0, keep 312.
			max_giornate = 26 * MESI_ATTIVITA;
		}
		return max_giornate;
	}
		
}
