package zallavo.IDTE.studi2018.motore.common.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.coerenza.KC064;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.common.calcolo.nice.PondService;
import zallavo.IDTE.studi2018.motore.common.calcolo.numeroaddetti.NumeroAddettiService;

/**
 * Margine degli indici di coerenza dei costruttori deprecati (KC063, KC064, KC065).
 */
public class MargineService {

	/**
	 * The KC064 thresholds are in thousands of euro, while the margin is in euro.
	 */
	public static final double MOLTIPLICATORE_SOGLIA_MIGLIAIA = 1000;

	/**
	 * @return il margine del Calcolo (Calcolo.getMargine())
	 */
	public double calcolaMargine(Calcolo calcolo) throws Exception {
		return calcolo.getMargine().calcolaMargine(calcolo);
	}

	/**
	 * Margine meno la remunerazione minima degli addetti non dipendenti: soglia minima di KC064
	 * (margine per addetto non dipendente, in migliaia di euro) * 1000 * addetti non dipendenti
	 * ponderati con PondService.
	 */
	public double calcolaMargineNetto(Calcolo calcolo, Ventilatore ventilatore) throws Exception {
		// Throws IllegalArgumentException when no ventile covers KC064.
		double sogliaMinima = ventilatore.individuaSoglieDaIdTecnica(KC064.CODICE_INDICE).getMinimo();
		double pond = new PondService().getPond(calcolo);
		double addettiNonDipendenti = new NumeroAddettiService().calcolaNumeroAddettiNonDipendenti(calcolo, pond);
		// Example: margin 50000, threshold 12, 1.5 weighted non-employee workers gives 50000 -
		// 12*1000*1.5 = 32000. The result is not floored and can go negative.
		return calcolaMargine(calcolo) - sogliaMinima * MOLTIPLICATORE_SOGLIA_MIGLIAIA * addettiNonDipendenti;
	}

}
