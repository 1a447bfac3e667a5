/*
 * Variant of the A19 formulas that subtracts the A01201_NEW day count from the employee day total
 * before dividing by 312, in getADD_N, getNumeroAddettiNonDipendenti and getDIP_N; the other
 * figures are inherited unchanged. The inherited getNumeroAddetti delegates to the overridden
 * getADD_N, so it picks up the subtraction as well.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;

import java.util.Hashtable;

public class NumeroAddettiA19AlNettoCIG extends NumeroAddettiA19 {

	protected double A01201_NEW;

	public NumeroAddettiA19AlNettoCIG(Hashtable posizione,
			IPonderazione ponderazione) throws Exception {
		super(posizione, ponderazione);
	}

	protected void init(Hashtable posizione) throws Exception {
		// Base fields are loaded first, so this only adds its one extra field.
		super.init(posizione);

		A01201_NEW = getDoubleValue(posizione, "A01201_NEW");
	}
	@Override
	public double getADD_N(Calcolo calcolo) throws Exception {
		double POND = getPonderazione();
		boolean isCodFisc = calcolo.isCodFisc();

		double ADD_N = 0;

		ADD_N = (A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW) / 312 + (A00401_NEW * POND)
				+ (A00702_NEW + A00802_NEW) / 100d;

		if (isCodFisc) {
			ADD_N = POND + ADD_N + A00602_NEW / 100d;
		} else {
			ADD_N = ADD_N + (A00902_NEW + A01002_NEW) / 100.0 + (A01101_NEW * POND);
		}

		if (ADD_N < POND){
			ADD_N = POND;
		}

		return ADD_N;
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

		if (numeroAddNonDipendenti < POND) {
			DIP_N = (A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW) / 312;
			numeroAddNonDipendenti = MAX(numeroAddNonDipendenti, POND - DIP_N);
		}

		return numeroAddNonDipendenti;

	}

	public double getDIP_N(Calcolo calcolo) throws Exception {
		// No lower bound here: A01201_NEW above the day total makes this negative, e.g. 100 days
		// minus 412 gives -1.0.
		return (A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW) / 312;
	}
}
