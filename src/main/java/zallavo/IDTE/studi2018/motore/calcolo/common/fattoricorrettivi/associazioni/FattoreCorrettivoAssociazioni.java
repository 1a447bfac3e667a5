package zallavo.IDTE.studi2018.motore.calcolo.common.fattoricorrettivi.associazioni;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConOreSettimane;

/**
 * Fattore correttivo di un'associazione di professionisti: le ore settimanali dichiarate sono
 * quelle di tutti gli associati, quindi il fattore e' la quota media del tempo pieno per
 * associato, al massimo 1; 0 se non ci sono associati.
 */
public class FattoreCorrettivoAssociazioni {

	/**
	 * @param numero numero degli associati
	 */
	public double calcola(Calcolo calcolo, IStudioConOreSettimane studio, double numero) throws Exception {
		// This guards the division: zero or negative associates give 0 instead of Infinity or a
		// negative factor.
		if (numero <= 0) {
			return 0;
		}
		double oreSettimanali = calcolo.getDoubleValue(studio.getCodiceOldCampoOreSettimanali());
		double settimane = calcolo.getDoubleValue(studio.getCodiceOldCampoSettimaneNellAnno());
		// Example: 80 hours a week for 48 weeks with 2 associates gives 3840 / (2 * 1920) = 1.
		return Math.min(1d, oreSettimanali * settimane / (numero * FattoreCorrettivoIndividuale.ORE_ANNUE_TEMPO_PIENO));
	}
}
