package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

/**
 * Controllo addizionale con il periodo di attivita': senza mesi di attivita' (ponderazione non
 * positiva) l'indice non e' calcolabile.
 */
public class ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi extends ControlloCalcoloIndiceCoerenzaConControlloAddizionale {

	public ControlloCalcoloIndiceCoerenzaConControlloAddizionalePondMesi(boolean negativoNonCalcolabile, boolean zeroNonCalcolabile,
			double pondMesi, ControlloAddizionale controlloAddizionale) {
		// The months check goes first, so with no months of activity the result is NON_CALCOLABILE
		// whatever the second check says.
		super(negativoNonCalcolabile, zeroNonCalcolabile, controlloPondMesi(pondMesi), controlloAddizionale);
	}

}
