/*
 * Clamps the net day term (day total minus A01201_NEW, over 312) at zero in getNumeroAddetti and
 * getNumeroAddettiNonDipendenti. getADD_N and getDIP_N are inherited without the clamp, so
 * getNumeroAddetti here can return a different value from getADD_N when the subtraction exceeds
 * the day total.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;

import java.util.Hashtable;

public class NumeroAddettiA19Costruzioni extends NumeroAddettiA19AlNettoCIG {

	public NumeroAddettiA19Costruzioni(Hashtable posizione,
			IPonderazione ponderazione) throws Exception {
		super(posizione, ponderazione);
	}

	/* Numero addetti. */
	public double getNumeroAddetti(Calcolo calcolo) throws Exception {
		double POND = getPonderazione();
		boolean isCodFisc = calcolo.isCodFisc();

		double ADD_N = 0;

		// Example: 100 days with 412 subtracted give -1.0, clamped to 0.0, so only the weighted
		// and percentage terms remain.
		ADD_N = MAX((A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW) / 312,0.0) + (A00401_NEW * POND)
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
			// Clamped like the total so a negative net day term cannot push POND - DIP_N above the
			// weight.
			DIP_N = MAX((A00101_NEW + A00201_NEW + A00301_NEW - A01201_NEW) / 312,0.0);
			numeroAddNonDipendenti = MAX(numeroAddNonDipendenti, POND - DIP_N);
		}

		return numeroAddNonDipendenti;

	}

}
