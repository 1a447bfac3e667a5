/*
 * Computes worker counts from six _PROF_ fields that init reads from the posizione table. getADD_N
 * and getNumeroAddetti add a correction factor to the employee term, computed by
 * FattoreCorrettivoIndividuale with weight 1 when isCodFisc is true and by
 * FattoreCorrettivoAssociazioni with A00601_PROF_NEW otherwise, but only when the Calcolo also
 * implements IStudioConOreSettimane. getAddetti and getProfessionistiTitolariDelloStudio instead
 * combine the IPonderazione weight with the A00602_PROF_NEW percentage.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.fattoricorrettivi.associazioni.FattoreCorrettivoAssociazioni;
import zallavo.IDTE.studi2018.motore.calcolo.common.fattoricorrettivi.individuale.FattoreCorrettivoIndividuale;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConOreSettimane;

import java.util.Hashtable;

public class NumeroAddettiA20 extends CalcoloDiGerico implements INumeroAddetti {

	protected double A00101_PROF_NEW;
	protected double A00201_PROF_NEW;
	protected double A00301_PROF_NEW;
	protected double A00401_PROF_NEW;
	protected double A00601_PROF_NEW;
	protected double A00602_PROF_NEW;

	private IPonderazione mPonderazione;

	public NumeroAddettiA20(Hashtable posizione,
			IPonderazione ponderazione) throws Exception {

		super(posizione);

		// Assigned after super(posizione) returns, so no weight is available to code run by the
		// superclass constructor.
		mPonderazione = ponderazione;
	}

	protected void init(Hashtable posizione) throws Exception {
		A00101_PROF_NEW = getDoubleValue(posizione, "A00101_PROF_NEW");
		A00201_PROF_NEW = getDoubleValue(posizione, "A00201_PROF_NEW");
		A00301_PROF_NEW = getDoubleValue(posizione, "A00301_PROF_NEW");
		A00401_PROF_NEW = getDoubleValue(posizione, "A00401_PROF_NEW");
		A00601_PROF_NEW = getDoubleValue(posizione, "A00601_PROF_NEW");
		A00602_PROF_NEW = getDoubleValue(posizione, "A00602_PROF_NEW");

	}

	final protected double getPonderazione() throws Exception {
		return mPonderazione.getPonderazione();
	}

	public double getADD_N(Calcolo calcolo) throws Exception {

		double POND = getPonderazione();
		boolean isCodFisc = calcolo.isCodFisc();
		// Stays 0 when calcolo does not implement IStudioConOreSettimane, leaving only the
		// employee term.
		double fattoreCorrettivo = 0;

		// 1 è il peso del proprio PF per il CodFisc
		if (calcolo instanceof IStudioConOreSettimane) {
			if (isCodFisc) {
				FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
				fattoreCorrettivo = fci.calcola(calcolo, (IStudioConOreSettimane)calcolo, 1);
			} else {
				FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
				fattoreCorrettivo = fca.calcola(calcolo, (IStudioConOreSettimane)calcolo, A00601_PROF_NEW);
			}
		}

		double ADD_N = 0.0;
		double DIP_N = 0;

		// Unlike getDIP_N, this includes A00401_PROF_NEW heads times the weight: 624 days and 2
		// heads at weight 0.5 give 3.0.
		DIP_N = (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312 + (A00401_PROF_NEW * POND);

		if (isCodFisc) {
			ADD_N = fattoreCorrettivo + DIP_N;
		} else {
			// The factor is multiplied by A00601_PROF_NEW, the same value passed to the factor
			// calculation; factor 0.8 with 3 gives 2.4.
			ADD_N = fattoreCorrettivo * A00601_PROF_NEW + DIP_N;
		}

		// Only an exact zero is replaced by the weight; a small positive total stays as computed,
		// unlike the less-than floors elsewhere.
		if (ADD_N == 0)
			ADD_N = POND;

		return ADD_N;
	}

	/**
	 * Same as getADD_N except that the A00401_PROF_NEW weighted term is left out and there is no
	 * fallback to the weight, so this can return 0.
	 */
	public double getNumeroAddetti(Calcolo calcolo) throws Exception {
		boolean isCodFisc = calcolo.isCodFisc();
		double fattoreCorrettivo = 0;

		// 1 è il peso del proprio PF per il CodFisc
		if (calcolo instanceof IStudioConOreSettimane) {
			if (isCodFisc) {
				FattoreCorrettivoIndividuale fci = new FattoreCorrettivoIndividuale();
				fattoreCorrettivo = fci.calcola(calcolo, (IStudioConOreSettimane)calcolo, 1);
			} else {
				FattoreCorrettivoAssociazioni fca = new FattoreCorrettivoAssociazioni();
				fattoreCorrettivo = fca.calcola(calcolo, (IStudioConOreSettimane)calcolo, A00601_PROF_NEW);
			}
		}

		double ADD_N = 0.0;
		double DIP_N = 0.0;

		DIP_N = (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312;

		if (isCodFisc) {
			ADD_N = fattoreCorrettivo + DIP_N;
		} else {
			ADD_N = fattoreCorrettivo * A00601_PROF_NEW + DIP_N;
		}
		return ADD_N;
	}

	public double getAddetti(Calcolo calcolo) throws Exception {

		double POND = getPonderazione();
		boolean isCodFisc = calcolo.isCodFisc();

		double ADD_N = 0;
		double DIP_N = 0;

		DIP_N = (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312;

		if (isCodFisc) {
			// With isCodFisc the weight itself is added; otherwise A00602_PROF_NEW is read as a
			// percentage, so 50 gives 0.5.
			ADD_N = POND + DIP_N;
		} else {
			ADD_N = (A00602_PROF_NEW / 100d) + DIP_N;
		}

		// Floored at the weight: 0.5 with no employees and weight 1 becomes 1.0.
		if (ADD_N < POND) {
			ADD_N = POND;
		}
		return ADD_N;
	}

	public double getNumeroAddettiNonDipendenti(Calcolo calcolo) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	public double getSOCI_COL_N(Calcolo calcolo) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	public double getProfessionistiTitolariDelloStudio(Calcolo calcolo) throws Exception {
		double professionistiTitolariDelloStudio = 0.0;
		double pond = getPonderazione();

		if (calcolo.isCodFisc()) {
			professionistiTitolariDelloStudio = pond;
		} else {
			professionistiTitolariDelloStudio = A00602_PROF_NEW / 100.0;
		}

		// Raised toward the weight only as far as employees leave room: weight 1, 30 percent and
		// 156 days give max(0.3, 1 - 0.5) = 0.5; with 312 days it stays 0.3.
		if (professionistiTitolariDelloStudio < pond){
			professionistiTitolariDelloStudio = MAX(professionistiTitolariDelloStudio, pond - ((A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312));
		}

		return professionistiTitolariDelloStudio;
	}

	public double getNumeroAssociatiInPartecipazione(Calcolo calcolo) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	public double getPercentualeAssociatiInPartecipazione(Calcolo calcolo) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	public double getDIP_N(Calcolo calcolo) throws Exception {

		// Excludes the A00401_PROF_NEW weighted term that getADD_N adds to its employee count.
		return (A00101_PROF_NEW + A00201_PROF_NEW + A00301_PROF_NEW) / 312 ;
	}

	public double getSOCI_REG_N(Calcolo calcolo) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	public double getCOL_REG_N(Calcolo calcolo) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato");
	}
}
