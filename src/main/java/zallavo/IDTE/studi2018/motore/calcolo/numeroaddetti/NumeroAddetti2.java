package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti;

import zallavo.IDTE.studi2018.libreria.gerico.numeroaddetti.NumeroAddetti;
import zallavo.IDTE.studi2018.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.DipendentiCassaIntegrazione;

/**
 * Numero degli addetti dell'anno corrente per la normalita' economica, dal quadro del personale
 * della posizione (regola di NumeroAddetti); le ore settimanali sono quelle dello studio, se le
 * dichiara (IStudioConOreSettimane).
 */
public class NumeroAddetti2 extends NumeroAddetti {

	/**
	 * @param cassaIntegrazione true per contare i dipendenti al netto delle giornate di cassa
	 *        integrazione (solo imprese)
	 */
	public double calcolaPerNormalita(Calcolo calcolo, boolean minimoAUno, double pond, boolean cassaIntegrazione) throws Exception {
		IStudioConOreSettimane studioConOreSettimane = null;
		// Studies that do not implement IStudioConOreSettimane pass null as the source of hours.
		if (calcolo instanceof IStudioConOreSettimane) {
			studioConOreSettimane = (IStudioConOreSettimane) calcolo;
		}
		// cassaIntegrazione only chooses the dipendenti section; minimoAUno and pond are passed on
		// unchanged.
		return calcola(calcolo, new MattoneUtil(), cassaIntegrazione ? new DipendentiCassaIntegrazione() : new Dipendenti(),
				studioConOreSettimane, minimoAUno, pond);
	}
}
