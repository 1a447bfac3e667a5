package zallavo.IDTE.studi2018.motore.crisi.numeroaddetti.quadropersonale;

import zallavo.IDTE.studi2018.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CoCoCoPrevImpresa;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SociOAssociati;

/**
 * Numero degli addetti dell'anno corrente per gli studi di medicina specialistica (WK26U, WK28U)
 * con compensi, che non dichiarano ore settimanali e settimane: dipendenti + co.co.co. + i
 * professionisti, contati ciascuno per intero (1 per una persona fisica, altrimenti il numero dei
 * soci o associati). Non c'e' un minimo: senza personale il risultato e' 0.
 */
public class NumeroAddettiK26K28 {

	public double getNumeroAddetti(Calcolo calcolo) throws Exception {
		MattoneUtil mattoneUtil = new MattoneUtil();
		// A natural person counts as one professional. Otherwise the count of soci o associati
		// from the personnel section is used.
		double professionisti = calcolo.isCodFisc() ? 1d : mattoneUtil.getValore(new SociOAssociati(), calcolo);
		// Example: 2 dipendenti, 1 co.co.co. and a natural person give 2 + 1 + 1 = 4.
		return mattoneUtil.getValore(new Dipendenti(), calcolo)
				+ mattoneUtil.getValore(new CoCoCoPrevImpresa(), calcolo)
				+ professionisti;
	}
}
