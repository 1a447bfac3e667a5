package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

/**
 * Controllo addizionale con il periodo di attivita': senza mesi di attivita' (ponderazione non
 * positiva) l'indice non e' calcolabile.
 */
public class ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi extends ControlloCalcoloIndiceCoerenzaConControlloAddizionale {

	private final double pondMesi;

	public ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(boolean negativoNonCalcolabile, boolean zeroNonCalcolabile,
			double pondMesi, ControlloAddizionale controlloAddizionale) {
		super(negativoNonCalcolabile, zeroNonCalcolabile, controlloAddizionale);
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
