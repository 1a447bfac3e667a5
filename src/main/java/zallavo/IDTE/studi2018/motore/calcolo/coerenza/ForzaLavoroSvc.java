package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.forzalavoro.Operatore;
import zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.forzalavoro.TipoStimaAddizionale;

/**
 * Stima se un indice e' applicabile confrontando con l'operatore una grandezza della forza lavoro
 * della posizione. ControlloForzaLavoro: spese per prestazioni di lavoro, cioe' spese per lavoro
 * dipendente al netto (quadro F, F01901 - F01905 se positivo) per l'impresa, spese per lavoro
 * dipendente e per collaboratori coordinati e continuativi (quadro G, G00501 + G00601) per il
 * lavoro autonomo.
 */
public class ForzaLavoroSvc {

	/**
	 * An unhandled tipoStima throws IllegalArgumentException; a null tipoStima throws
	 * NullPointerException at the switch.
	 */
	public boolean stimaApplicabilita(TipoStimaAddizionale tipoStima, Operatore operatore, Calcolo calcolo) throws Exception {
		double valore;
		switch (tipoStima) {
		case ControlloForzaLavoro:
			valore = getSpesePerPrestazioniDiLavoro(calcolo);
			break;
		default:
			throw new IllegalArgumentException("Tipo di stima non previsto: " + tipoStima);
		}
		return operatore.verifica(valore);
	}

	private double getSpesePerPrestazioniDiLavoro(Calcolo calcolo) throws Exception {
		// Only impresa and lavoro autonomo are handled; any other income type raises the error
		// from erroreTipoReddito.
		if (calcolo.getTipoReddito() == Calcolo.TIPO_REDDITO_IMPRESA) {
			return calcolo.getCosti().getMAX_CE_SPS_DIP_EURO();
		} else if (calcolo.getTipoReddito() == Calcolo.TIPO_REDDITO_LAVORO_AUTONOMO) {
			return calcolo.getSpese().getSpesePerPrestazioni();
		}
		throw calcolo.erroreTipoReddito();
	}

}
