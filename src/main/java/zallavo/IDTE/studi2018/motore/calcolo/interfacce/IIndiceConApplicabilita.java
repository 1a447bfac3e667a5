package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Indice che valuta la propria applicabilita': 0 applicabile, 1 non applicabile.
 */
public interface IIndiceConApplicabilita {
	/**
	 * Values follow ValutaApplicabilita.APPLICABILE (0) and NON_APPLICABILE (1); declares no
	 * exception.
	 */
	public int getFlagApplicabilita();
}
