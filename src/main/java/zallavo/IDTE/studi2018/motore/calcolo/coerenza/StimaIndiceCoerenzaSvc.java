package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

/**
 * Stima l'esito di un indice di coerenza dopo la sua formula: se il controllo non lo dichiara non
 * calcolabile, l'indice e' coerente con il valore compreso tra le soglie minima e massima
 * (estremi inclusi), non coerente fuori.
 */
public class StimaIndiceCoerenzaSvc {

	public void analizza(Indice indice, ControlloCalcoloIndiceCoerenzaDefault controllo) throws Exception {
		double valore = indice.getValoreCalcolato();
		Indice.Esito esito = controllo.verifica(valore);
		if (esito == null) {
			// Both bounds are inclusive: with min 0.5 and max 2, both 0.5 and 2 are COERENTE,
			// while 2.01 is NON_COERENTE.
			if (valore >= indice.getMin() && valore <= indice.getMax()) {
				esito = Indice.Esito.COERENTE;
			} else {
				esito = Indice.Esito.NON_COERENTE;
			}
		}
		indice.setEsito(esito);
	}

}
