package zallavo.IDTE.studi2018.motore.crisi.common;

/**
 * Annualita' di una posizione per i correttivi crisi: l'anno corrente e i tre anni precedenti.
 * <code>indice</code> e' la posizione dell'annualita' precedente negli elenchi ordinati
 * 1AP, 2AP, 3AP (0, 1, 2); per l'anno corrente vale -1 e non indica alcun elemento.
 */
public enum Annualita {
	/**
	 * Index -1 must never be used to index an array, because the current year has no previous-year
	 * element.
	 */
	ANNUALITA_CORRENTE(-1),
	ANNUALITA_1AP(0),
	ANNUALITA_2AP(1),
	ANNUALITA_3AP(2);

	public final int indice;

	private Annualita(int indice) {
		this.indice = indice;
	}
}
