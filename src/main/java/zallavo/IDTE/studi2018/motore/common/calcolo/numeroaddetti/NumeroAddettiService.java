package zallavo.IDTE.studi2018.motore.common.calcolo.numeroaddetti;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016.NumeroAddettiA20;

/**
 * Addetti non dipendenti del quadro A con una ponderazione data (indici di coerenza dei
 * costruttori deprecati): A19 per l'impresa, A20 per il lavoro autonomo.
 */
public class NumeroAddettiService {

	public double calcolaNumeroAddettiNonDipendenti(Calcolo calcolo, final double pond) throws Exception {
		// Wraps pond as an IPonderazione that always returns this same value.
		IPonderazione ponderazione = () -> pond;
		INumeroAddetti numeroAddetti;
		if (calcolo.getTipoReddito() == Calcolo.TIPO_REDDITO_IMPRESA) {
			numeroAddetti = new NumeroAddettiA19(calcolo.getPosizione(), ponderazione);
		} else if (calcolo.getTipoReddito() == Calcolo.TIPO_REDDITO_LAVORO_AUTONOMO) {
			numeroAddetti = new NumeroAddettiA20(calcolo.getPosizione(), ponderazione);
		} else {
			// Any other income type is an error. The exception built by erroreTipoReddito is
			// thrown, not returned.
			throw calcolo.erroreTipoReddito();
		}
		return numeroAddetti.getNumeroAddettiNonDipendenti(calcolo);
	}

}
