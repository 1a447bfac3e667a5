/*
 * An applicability criterion for ValutaApplicabilita, built on one Calcolo. Each call to
 * isSoddisfatto creates a new ForzaLavoroSvc and asks it to judge that position.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.coerenza.ForzaLavoroSvc;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;
import zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;

/**
 * Soddisfatto in assenza di spese per prestazioni di lavoro (vedi ForzaLavoroSvc).
 */
public class CriterioAssenzaForzaLavoro implements ICriterioApplicabilita {

	private final Calcolo calcolo;

	public CriterioAssenzaForzaLavoro(Calcolo calcolo) {
		this.calcolo = calcolo;
	}

	public boolean isSoddisfatto() throws Exception {
		// The result is whatever stimaApplicabilita returns for the ControlloForzaLavoro estimate
		// with the UGUALE_A_ZERO operator. A false here makes valutaSeApplicabile return
		// NON_APPLICABILE.
		return new ForzaLavoroSvc().stimaApplicabilita(TipoStimaAddizionale.ControlloForzaLavoro, Operatore.UGUALE_A_ZERO, calcolo);
	}

}
