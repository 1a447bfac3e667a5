package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

/**
 * Controllo di default preceduto da un controllo addizionale: se la condizione addizionale non e'
 * soddisfatta l'indice prende l'esito del livello del controllo, senza altri controlli.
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

	private final ControlloAddizionale controlloAddizionale;

	public ControlloCalcoloIndiceCoerenzaConControlloAddizionale(boolean negativoNonCalcolabile, boolean zeroNonCalcolabile,
			ControlloAddizionale controlloAddizionale) {
		super(negativoNonCalcolabile, zeroNonCalcolabile);
		this.controlloAddizionale = controlloAddizionale;
	}

	@Override
	Indice.Esito verifica(double valore) {
		if (!controlloAddizionale.isSoddisfatto()) {
			return controlloAddizionale.getLivello().getEsito();
		}
		return super.verifica(valore);
	}

}
