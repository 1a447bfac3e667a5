/*
 * Computes worker and employee counts from eleven numeric fields that init reads out of the
 * posizione table, combined with a weight fetched from the IPonderazione on every call. Day totals
 * are divided by 312, percentage fields by 100, and head counts are multiplied by the weight. The
 * worker totals switch on Calcolo.isCodFisc and are lifted toward the weight when they fall below
 * it. Subclasses reuse the protected fields and override single formulas.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;

import java.util.Hashtable;

public class NumeroAddettiA19 extends CalcoloDiGerico implements INumeroAddetti {

	protected double A00101_NEW;
	protected double A00201_NEW;
	protected double A00301_NEW;
	protected double A00401_NEW;
	protected double A00602_NEW;
	protected double A00702_NEW;
	protected double A00801_NEW;
	protected double A00802_NEW;
	protected double A00902_NEW;
	protected double A01002_NEW;
	protected double A01101_NEW;

	private IPonderazione mPonderazione;

	public NumeroAddettiA19(Hashtable posizione,
			IPonderazione ponderazione) throws Exception {
		super(posizione);

		// Assigned only after super(posizione) returns, so no weight is available to code run
		// during the superclass constructor; init reads none.
		mPonderazione = ponderazione;
	}

	protected void init(Hashtable posizione) throws Exception {

		A00101_NEW = getDoubleValue(posizione, "A00101_NEW");
		A00201_NEW = getDoubleValue(posizione, "A00201_NEW");
		A00301_NEW = getDoubleValue(posizione, "A00301_NEW");
		A00401_NEW = getDoubleValue(posizione, "A00401_NEW");
		A00602_NEW = getDoubleValue(posizione, "A00602_NEW");
		A00702_NEW = getDoubleValue(posizione, "A00702_NEW");

		A00801_NEW = getDoubleValue(posizione, "A00801_NEW");
		A00802_NEW = getDoubleValue(posizione, "A00802_NEW");
		A00902_NEW = getDoubleValue(posizione, "A00902_NEW");
		A01002_NEW = getDoubleValue(posizione, "A01002_NEW");
		A01101_NEW = getDoubleValue(posizione, "A01101_NEW");
	}

	final protected double getPonderazione() throws Exception {
		return mPonderazione.getPonderazione();
	}

	public double getADD_N(Calcolo calcolo) throws Exception {

		double POND = getPonderazione();
		boolean isCodFisc = calcolo.isCodFisc();

		double ADD_N = 0;

		// Example: 624 days across A00101..A00301 give 2.0, one A00401 head at weight 0.5 adds
		// 0.5, and 50 in A00702 adds 0.5, so 3.0 before the branch.
		ADD_N = (A00101_NEW + A00201_NEW + A00301_NEW) / 312 + (A00401_NEW * POND)
				+ (A00702_NEW + A00802_NEW) / 100d;

		if (isCodFisc) {
			ADD_N = POND + ADD_N + A00602_NEW / 100d;
		} else {
			ADD_N = ADD_N + (A00902_NEW + A01002_NEW) / 100.0 + (A01101_NEW * POND);
		}

		// Floor at the weight: with every field zero and isCodFisc false the sum is 0, so the
		// weight is returned.
		if (ADD_N < POND){
			ADD_N = POND;
		}

		return ADD_N;
	}

	public double getAddetti(Calcolo calcolo) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	/* Numero addetti. */
	public double getNumeroAddetti(Calcolo calcolo) throws Exception {
		// Dispatches virtually, so a subclass that overrides getADD_N changes this result too.
		return getADD_N(calcolo);
	}

	public double getNumeroAddettiNonDipendenti(Calcolo calcolo) throws Exception {

		double POND = getPonderazione();
		boolean isCodFisc = calcolo.isCodFisc();

		double numeroAddNonDipendenti = 0;
		double DIP_N = 0;

		if (isCodFisc) {
			numeroAddNonDipendenti = POND + (A00602_NEW + A00702_NEW + A00802_NEW) / 100;
		} else {
			numeroAddNonDipendenti = (A00702_NEW + A00802_NEW + A00902_NEW + A01002_NEW) / 100 + (A01101_NEW * POND);
		}

		// Below the weight, the value is lifted just enough that it plus DIP_N reaches the weight,
		// never lowered: weight 1, value 0.2 and DIP_N 0.5 give max(0.2, 0.5) = 0.5.
		if (numeroAddNonDipendenti < POND) {
			DIP_N = (A00101_NEW + A00201_NEW + A00301_NEW) / 312;
			numeroAddNonDipendenti = MAX(numeroAddNonDipendenti, POND - DIP_N);
		}

		return numeroAddNonDipendenti;

	}

	public double getSOCI_COL_N(Calcolo calcolo) throws Exception {
		double POND = getPonderazione();
		double SOCI_COL_N = 0;

		// Equals getCOL_REG_N plus getSOCI_REG_N; the part of A00902 plus A01002 covered by the
		// weight is dropped, e.g. 150 percent with weight 1 contributes 0.5.
		SOCI_COL_N = (A00602_NEW + A00702_NEW) / 100d
				+ (MAX( 0, (((A00902_NEW + A01002_NEW) / 100d) - POND )) + A00802_NEW / 100d);

		return SOCI_COL_N;
	}

	public double getProfessionistiTitolariDelloStudio(Calcolo calcolo) throws Exception {
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	public double getNumeroAssociatiInPartecipazione(Calcolo calcolo) throws Exception {
		return A00801_NEW;
	}

	public double getPercentualeAssociatiInPartecipazione(Calcolo calcolo) throws Exception {
		// Returned as stored, without the division by 100 applied to A00802_NEW in the sums above.
		return A00802_NEW;
	}

	public double getDIP_N(Calcolo calcolo) throws Exception {
		double DIP_N = 0;

		// Plain day total over 312, with no weight and no floor: 312 days give 1.0.
		DIP_N = (A00101_NEW + A00201_NEW + A00301_NEW) / 312;

		return DIP_N;
	}

	public double getSOCI_REG_N(Calcolo calcolo) throws Exception {
		double POND = getPonderazione();
		double SOCI_REG_N = 0;

		SOCI_REG_N = MAX( 0, (((A00902_NEW + A01002_NEW) / 100d) - POND )) + A00802_NEW / 100d;

		return SOCI_REG_N;
	}

	public double getCOL_REG_N(Calcolo calcolo) throws Exception {
		double COL_REG_N = 0;

		COL_REG_N = (A00602_NEW + A00702_NEW) / 100d;

		return COL_REG_N;
	}
}
