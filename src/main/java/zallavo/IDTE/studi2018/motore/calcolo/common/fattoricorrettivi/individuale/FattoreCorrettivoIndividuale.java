package zallavo.IDTE.studi2018.motore.calcolo.common.fattoricorrettivi.individuale;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConOreSettimane;

/**
 * Fattore correttivo del professionista individuale: quota del tempo pieno lavorata nell'anno,
 * ore settimanali per settimane nell'anno (i campi che lo studio indica) sulle ore annue a tempo
 * pieno, al massimo 1.
 */
public class FattoreCorrettivoIndividuale {

	/** Ore annue a tempo pieno: 40 ore settimanali per 48 settimane. */
	public static final double ORE_ANNUE_TEMPO_PIENO = 40d * 48d;

	/**
	 * @param numero numero delle persone (1 per il professionista individuale)
	 */
	public double calcola(Calcolo calcolo, IStudioConOreSettimane studio, double numero) throws Exception {
		double oreSettimanali = calcolo.getDoubleValue(studio.getCodiceOldCampoOreSettimanali());
		double settimane = calcolo.getDoubleValue(studio.getCodiceOldCampoSettimaneNellAnno());
		// Example: 20 hours for 48 weeks gives 960 / 1920 = 0.5, and 50 hours gives 1.25, capped
		// at 1. The cap applies only from above.
		return Math.min(1d, oreSettimanali * settimane / ORE_ANNUE_TEMPO_PIENO);
	}
}
