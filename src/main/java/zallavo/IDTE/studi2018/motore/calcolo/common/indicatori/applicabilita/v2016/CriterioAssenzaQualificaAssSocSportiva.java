package zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.ICriterioApplicabilita;

/**
 * Soddisfatto quando il contribuente non ha la qualifica di associazione o societa' sportiva: il
 * campo CAMPO_QUALIFICA_ASS_SOC_SPORTIVA della posizione vale 1 se ce l'ha (assente o 0 se no).
 */
public class CriterioAssenzaQualificaAssSocSportiva implements ICriterioApplicabilita {

	public static final String CAMPO_QUALIFICA_ASS_SOC_SPORTIVA = "AssSocSportiva";

	private final Calcolo calcolo;

	public CriterioAssenzaQualificaAssSocSportiva(Calcolo calcolo) {
		this.calcolo = calcolo;
	}

	public boolean isSoddisfatto() throws Exception {
		// Only the exact value 1 fails the criterion; 0 or any other value, such as 2 or 0.5,
		// satisfies it.
		return calcolo.getDoubleValue(CAMPO_QUALIFICA_ASS_SOC_SPORTIVA) != 1;
	}

}
