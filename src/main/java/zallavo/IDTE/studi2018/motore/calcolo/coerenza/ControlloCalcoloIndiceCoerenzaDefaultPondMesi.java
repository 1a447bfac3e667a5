package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

/**
 * Controllo di default con il periodo di attivita': senza mesi di attivita' (ponderazione non
 * positiva) l'indice non e' calcolabile.
 */
public class ControlloCalcoloIndiceCoerenzaDefaultPondMesi extends ControlloCalcoloIndiceCoerenzaDefault {

	private final double pondMesi;

	public ControlloCalcoloIndiceCoerenzaDefaultPondMesi(boolean negativoNonCalcolabile, boolean zeroNonCalcolabile, double pondMesi) {
		super(negativoNonCalcolabile, zeroNonCalcolabile);
		this.pondMesi = pondMesi;
	}

	@Override
	Indice.Esito verifica(double valore) {
		if (pondMesi <= 0) {
			return Indice.Esito.NON_CALCOLABILE;
		}
		return super.verifica(valore);
	}

}
