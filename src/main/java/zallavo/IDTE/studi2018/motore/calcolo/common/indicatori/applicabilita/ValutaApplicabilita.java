package zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita;

/**
 * Valuta l'applicabilita' di un indicatore dai suoi criteri, con la convenzione del flag di
 * applicabilita' degli indici: 0 applicabile (tutti i criteri soddisfatti), 1 non applicabile.
 */
public class ValutaApplicabilita {

	public static final int APPLICABILE = 0;

	public static final int NON_APPLICABILE = 1;

	public int valutaSeApplicabile(ICriterioApplicabilita... criteri) throws Exception {
		// Stops at the first unsatisfied criterion, so later criteria are not evaluated; with no
		// criteria the indicator is applicable.
		for (ICriterioApplicabilita criterio : criteri) {
			if (!criterio.isSoddisfatto()) {
				return NON_APPLICABILE;
			}
		}
		return APPLICABILE;
	}

}
