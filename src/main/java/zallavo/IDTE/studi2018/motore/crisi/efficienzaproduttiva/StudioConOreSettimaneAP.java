package zallavo.IDTE.studi2018.motore.crisi.efficienzaproduttiva;

import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2018.motore.crisi.common.Annualita;

/**
 * Ore settimanali e settimane nell'anno di un'annualita' precedente: i campi dei dati degli anni
 * precedenti della posizione, uguali per ogni studio, "ORE_SETTIMANALI_nAP" e
 * "SETTIMANE_ANNO_nAP" (n = 1, 2, 3).
 */
public class StudioConOreSettimaneAP implements IStudioConOreSettimane {

	/**
	 * The order 1AP, 2AP, 3AP matches Annualita.indice 0, 1, 2.
	 */
	private static final String[] ORE_SETTIMANALI_AP = new String[] { "ORE_SETTIMANALI_1AP",
			"ORE_SETTIMANALI_2AP", "ORE_SETTIMANALI_3AP" };

	private static final String[] SETTIMANE_ANNO_AP = new String[] { "SETTIMANE_ANNO_1AP",
			"SETTIMANE_ANNO_2AP", "SETTIMANE_ANNO_3AP" };

	private Annualita mAnnualita;

	/**
	 * @param annualita ANNUALITA_1AP, ANNUALITA_2AP oppure ANNUALITA_3AP
	 */
	public StudioConOreSettimaneAP(Annualita annualita) {
		// ANNUALITA_CORRENTE is not rejected here. It fails later, in the getters, with
		// ArrayIndexOutOfBoundsException for index -1.
		mAnnualita = annualita;
	}

	public String getCodiceOldCampoOreSettimanali() {
		return ORE_SETTIMANALI_AP[mAnnualita.indice];
	}

	public String getCodiceOldCampoSettimaneNellAnno() {
		return SETTIMANE_ANNO_AP[mAnnualita.indice];
	}
}
