package zallavo.IDTE.studi2018.motore.common.calcolo.nice;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;

/**
 * Ponderazione del periodo di attivita' per gli indici per addetto: quella stagionale per gli studi
 * che la prevedono (IStudioConPonderazioneStagionale), altrimenti quella dei mesi di attivita'.
 */
public class PondService {

	public double getPond(Calcolo calcolo) throws Exception {
		// Seasonal weighting takes precedence: a study implementing this interface never uses
		// getPonderazioneMesi.
		if (calcolo instanceof IStudioConPonderazioneStagionale) {
			return ((IStudioConPonderazioneStagionale) calcolo).getPonderazioneStagionale().getPonderazione();
		}
		return calcolo.getPonderazioneMesi();
	}

}
