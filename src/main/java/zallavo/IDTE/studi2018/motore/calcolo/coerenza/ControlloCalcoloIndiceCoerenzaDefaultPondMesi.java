package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

/**
 * Controllo di default con il periodo di attivita': senza mesi di attivita' (ponderazione non
 * positiva) l'indice non e' calcolabile.
 */
public class ControlloCalcoloIndiceCoerenzaDefaultPondMesi extends ControlloCalcoloIndiceCoerenzaConControlloAddizionale {

	public ControlloCalcoloIndiceCoerenzaDefaultPondMesi(boolean negativoNonCalcolabile, boolean zeroNonCalcolabile, double pondMesi) {
		// The months check is the only additional check: no months of activity gives
		// NON_CALCOLABILE before valore is looked at.
		super(negativoNonCalcolabile, zeroNonCalcolabile, controlloPondMesi(pondMesi));
	}

}
