package zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.attributi;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.coerenza.Indice;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;

/**
 * Attributo di coerenza dell'indice di copertura del costo per il godimento di beni di terzi e
 * degli ammortamenti (KC091), da applicare dopo la sua formula di calcolo: l'indice e' valutato
 * solo sulla propria soglia minima (una copertura alta non e' incoerente). Senza canoni ne'
 * ammortamenti il rapporto non e' definito: l'indice e' coerente se il margine netto della
 * remunerazione minima degli addetti non dipendenti (indMin * giorni per addetto) non e' negativo.
 */
public class ATTR_COER_MIN_AMM {

	public void applica(Calcolo calcolo, Indice indice, double indMin, double giorni) throws Exception {
		double costi = calcolo.getCanoni().getCanoniDiLocazione() + calcolo.getAmmortamenti().getAmmortamenti();
		boolean coerente;
		// Exact zero test on the sum, so canoni and ammortamenti that cancel each other out also
		// take this branch.
		if (costi == 0) {
			String ponderazioneNumAdd = indice.getMappaMetaDati().get(IPonderazione.METADATA_PONDERAZIONE_ADDETTI);
			double margineNetto = calcolo.getMargine().calcolaMargineNetto(calcolo, indMin, giorni, ponderazioneNumAdd);
			// A margin of exactly zero still counts as coherent.
			coerente = margineNetto >= 0;
		} else {
			// Only the lower bound is checked; a value equal to the minimum is coherent.
			coerente = indice.getValoreCalcolato() >= indice.getMin();
		}
		indice.setEsito(coerente ? Indice.Esito.COERENTE : Indice.Esito.NON_COERENTE);
	}

}
