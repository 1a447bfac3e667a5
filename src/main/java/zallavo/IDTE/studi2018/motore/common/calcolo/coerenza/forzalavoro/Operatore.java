package zallavo.IDTE.studi2018.motore.common.calcolo.coerenza.forzalavoro;

/**
 * Confronto applicato da ForzaLavoroSvc alla grandezza stimata.
 */
public enum Operatore {

	UGUALE_A_ZERO {
		public boolean verifica(double valore) {
			// This is an exact comparison, so a rounding residue such as 1e-12 is not zero.
			return valore == 0;
		}
	};

	public abstract boolean verifica(double valore);

}
