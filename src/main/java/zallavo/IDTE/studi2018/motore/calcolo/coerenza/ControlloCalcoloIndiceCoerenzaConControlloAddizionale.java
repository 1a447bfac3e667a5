package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

/**
 * Controllo di default preceduto da controlli addizionali, nell'ordine dato: se una condizione
 * addizionale non e' soddisfatta l'indice prende l'esito del livello del suo controllo, senza altri
 * controlli.
 */
public class ControlloCalcoloIndiceCoerenzaConControlloAddizionale extends ControlloCalcoloIndiceCoerenzaDefault {

	/**
	 * Livello a cui si ferma l'algoritmo quando il controllo addizionale fallisce.
	 */
	public enum LIVELLO_ALGORITMO {
		NON_CALCOLABILE(Indice.Esito.NON_CALCOLABILE);

		private final Indice.Esito esito;

		private LIVELLO_ALGORITMO(Indice.Esito esito) {
			this.esito = esito;
		}

		Indice.Esito getEsito() {
			return esito;
		}
	}

	private final ControlloAddizionale[] controlliAddizionali;

	public ControlloCalcoloIndiceCoerenzaConControlloAddizionale(boolean negativoNonCalcolabile, boolean zeroNonCalcolabile,
			ControlloAddizionale... controlliAddizionali) {
		super(negativoNonCalcolabile, zeroNonCalcolabile);
		// The array is kept as passed. With no additional checks the loop does nothing and only
		// the default checks apply.
		this.controlliAddizionali = controlliAddizionali;
	}

	/**
	 * @return il controllo del periodo di attivita': senza mesi di attivita' (ponderazione non
	 *         positiva) l'indice non e' calcolabile
	 */
	static ControlloAddizionale controlloPondMesi(double pondMesi) {
		// A pondMesi of 0 or less fails the strict greater-than-zero test, so the index becomes
		// NON_CALCOLABILE.
		return new ControlloAddizionale(pondMesi, 0.0d, ControlloAddizionale.OPERATORE_MATEMATICO.MAGGIORE, LIVELLO_ALGORITMO.NON_CALCOLABILE);
	}

	@Override
	Indice.Esito verifica(double valore) {
		// Order matters. The first unsatisfied check decides the outcome, even over a non-finite
		// valore; valore is tested only after every check passes.
		for (ControlloAddizionale controlloAddizionale : controlliAddizionali) {
			if (!controlloAddizionale.isSoddisfatto()) {
				return controlloAddizionale.getLivello().getEsito();
			}
		}
		return super.verifica(valore);
	}

}
