package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

/**
 * Condizione aggiuntiva su una grandezza dell'indice (es. margine maggiore di zero): se non e'
 * soddisfatta l'indice prende l'esito del livello indicato.
 */
public class ControlloAddizionale {

	public enum OPERATORE_MATEMATICO {
		MAGGIORE {
			// Strict comparison: a value equal to the reference, or NaN, does not satisfy it. With
			// reference 0, a value of 0 fails.
			boolean confronta(double valore, double riferimento) {
				return valore > riferimento;
			}
		};

		abstract boolean confronta(double valore, double riferimento);
	}

	private final double valore;

	private final double riferimento;

	private final OPERATORE_MATEMATICO operatore;

	private final ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO livello;

	/**
	 * La condizione e' "valore operatore riferimento".
	 */
	public ControlloAddizionale(double valore, double riferimento, OPERATORE_MATEMATICO operatore,
			ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO livello) {
		// The value is fixed when the check is built, so the quantity it tests must already be
		// known then.
		this.valore = valore;
		this.riferimento = riferimento;
		this.operatore = operatore;
		this.livello = livello;
	}

	boolean isSoddisfatto() {
		return operatore.confronta(valore, riferimento);
	}

	ControlloCalcoloIndiceCoerenzaConControlloAddizionale.LIVELLO_ALGORITMO getLivello() {
		return livello;
	}

}
