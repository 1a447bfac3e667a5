package zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IAutorimessa;

/**
 * Soddisfatto quando la posizione dichiara posti auto disponibili per l'attivita' di autorimessa.
 * Il Calcolo deve implementare IAutorimessa.
 */
public class CriterioAutorimessa implements ICriterioApplicabilita {

	private final Calcolo calcolo;

	public CriterioAutorimessa(Calcolo calcolo) {
		this.calcolo = calcolo;
	}

	public boolean isSoddisfatto() throws Exception {
		// Throws ClassCastException if the Calcolo does not implement IAutorimessa; zero or
		// negative places leave the criterion unsatisfied.
		return ((IAutorimessa) calcolo).getNumeroPostiAutoDisponibili() > 0;
	}

}
