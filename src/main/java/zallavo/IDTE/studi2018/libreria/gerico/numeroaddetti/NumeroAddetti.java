package zallavo.IDTE.studi2018.libreria.gerico.numeroaddetti;

import zallavo.IDTE.studi2018.libreria.gerico.numeroaddetti.quadropersonale.MattoneUtil;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2018.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConOreSettimane;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AmministratoriNonSoci;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.AssociatiPartecipazione;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CoCoCoPrevImpresa;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.CollaboratoriImpresaFamiliare;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.FamiliariDiversi;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SezionePersonale;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Soci;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.SociOAssociati;

/**
 * Numero degli addetti dalle sezioni del quadro del personale lette con un MattoneUtil (l'anno
 * corrente o, con MattoneCrisiUtil, un anno precedente), con la regola di NumeroAddettiA19 e
 * NumeroAddettiA20:
 * <ul>
 * <li>impresa (MATTONE_A19): dipendenti + co.co.co. * pond + familiari diversi + associati in
 * partecipazione, piu' pond + collaboratori dell'impresa familiare per una persona fisica, oppure
 * soci + amministratori non soci * pond;</li>
 * <li>lavoro autonomo (MATTONE_A20): dipendenti + co.co.co. * pond, piu' il fattore correttivo
 * delle ore settimanali (individuale per una persona fisica, altrimenti delle associazioni per
 * il numero dei soci o associati, moltiplicato per quel numero); senza studioConOreSettimane il
 * fattore e' 0.</li>
 * </ul>
 * Con minimoAUno il risultato e' almeno pond (una persona ponderata).
 */
public class NumeroAddetti {

	/**
	 * @param studioConOreSettimane i campi delle ore settimanali e delle settimane nell'anno, null
	 *        se non dichiarati
	 * @param pond ponderazione (1 se non si pondera)
	 */
	public double calcola(Calcolo calcolo, MattoneUtil mattoneUtil, IStudioConOreSettimane studioConOreSettimane,
			boolean minimoAUno, double pond) throws Exception {
		// Uses the plain Dipendenti section; subclasses pass another section through the protected
		// overload.
		return calcola(calcolo, mattoneUtil, new Dipendenti(), studioConOreSettimane, minimoAUno, pond);
	}

	/**
	 * @param sezioneDipendenti la sezione che da' i dipendenti (ad esempio al netto della cassa
	 *        integrazione)
	 */
	protected double calcola(Calcolo calcolo, MattoneUtil mattoneUtil, SezionePersonale sezioneDipendenti,
			IStudioConOreSettimane studioConOreSettimane, boolean minimoAUno, double pond) throws Exception {
		boolean isCodFisc = calcolo.isCodFisc();
		// getValore calls getMattone, so a tipo reddito other than 1 or 2 throws here, before any
		// branch below.
		double addetti = mattoneUtil.getValore(sezioneDipendenti, calcolo)
				+ mattoneUtil.getValore(new CoCoCoPrevImpresa(), calcolo) * pond;

		if (mattoneUtil.getMattone(calcolo) == MattoniPersonale.MATTONE_A19) {
			addetti += mattoneUtil.getValore(new FamiliariDiversi(), calcolo)
					+ mattoneUtil.getValore(new AssociatiPartecipazione(), calcolo);
			if (isCodFisc) {
				// pond counts the dichiarante in person, only for a persona fisica (16-character
				// codice fiscale); collaboratori are not weighted. E.g. pond 0.5 and 2
				// collaboratori add 2.5.
				addetti += pond + mattoneUtil.getValore(new CollaboratoriImpresaFamiliare(), calcolo);
			} else {
				// Not a persona fisica: soci count in full, and only amministratori non soci are
				// weighted by pond.
				addetti += mattoneUtil.getValore(new Soci(), calcolo)
						+ mattoneUtil.getValore(new AmministratoriNonSoci(), calcolo) * pond;
			}
		} else {
			// Read even when studioConOreSettimane is null, so the section is queried in every
			// lavoro autonomo case.
			double sociOAssociati = mattoneUtil.getValore(new SociOAssociati(), calcolo);
			if (studioConOreSettimane != null) {
				if (isCodFisc) {
					// One person: the individual factor is computed with count 1 and is not
					// multiplied.
					addetti += new FattoreCorrettivoIndividuale().calcola(calcolo, studioConOreSettimane, 1);
				} else {
					// The factor is computed for the number of soci and then multiplied by it.
					// E.g. factor 0.8 with 3 soci adds 2.4; with 0 soci it adds 0.
					addetti += new FattoreCorrettivoAssociazioni().calcola(calcolo, studioConOreSettimane, sociOAssociati)
							* sociOAssociati;
				}
			}
		}

		// The floor is pond, not 1. E.g. pond 0.5 and addetti 0.2 gives 0.5. Without minimoAUno
		// the result can be 0.
		if (minimoAUno && addetti < pond) {
			addetti = pond;
		}
		return addetti;
	}
}
