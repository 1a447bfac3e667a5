package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

/**
 * Controlli di sanita' sul valore di un indice di coerenza, usati da StimaIndiceCoerenzaSvc prima
 * del confronto con le soglie: un valore non finito (divisione per zero) rende l'indice non
 * calcolabile; i due flag rendono non calcolabile anche un valore negativo o nullo.
 */
public class ControlloCalcoloIndiceCoerenzaDefault {

	private final boolean negativoNonCalcolabile;

	private final boolean zeroNonCalcolabile;

	/**
	 * @param negativoNonCalcolabile
	 *            un valore negativo rende l'indice non calcolabile
	 * @param zeroNonCalcolabile
	 *            un valore pari a zero rende l'indice non calcolabile
	 */
	public ControlloCalcoloIndiceCoerenzaDefault(boolean negativoNonCalcolabile, boolean zeroNonCalcolabile) {
		this.negativoNonCalcolabile = negativoNonCalcolabile;
		this.zeroNonCalcolabile = zeroNonCalcolabile;
	}

	/**
	 * @return l'esito imposto dal controllo, o null se il valore va confrontato con le soglie
	 */
	Indice.Esito verifica(double valore) {
		// Without this, NaN would fail both threshold comparisons and be reported as NON_COERENTE
		// instead of NON_CALCOLABILE.
		if (Double.isNaN(valore) || Double.isInfinite(valore)) {
			return Indice.Esito.NON_CALCOLABILE;
		}
		// -0.0 == 0 is true and -0.0 < 0 is false, so negative zero counts as zero, not as
		// negative.
		if ((negativoNonCalcolabile && valore < 0) || (zeroNonCalcolabile && valore == 0)) {
			return Indice.Esito.NON_CALCOLABILE;
		}
		return null;
	}

}
