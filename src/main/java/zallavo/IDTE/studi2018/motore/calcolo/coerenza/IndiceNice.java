/*
 * Abstract base for the N.I.C.E. indices that adds nothing to Indice: both constructors pass their
 * arguments straight to the matching super constructor.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Indice N.I.C.E.
 */
public abstract class IndiceNice extends Indice {

	public IndiceNice(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	/**
	 * Overload for callers holding a Ventilatore rather than a VentilatoreIndicatori.
	 */
	public IndiceNice(Calcolo calcolo, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

}
