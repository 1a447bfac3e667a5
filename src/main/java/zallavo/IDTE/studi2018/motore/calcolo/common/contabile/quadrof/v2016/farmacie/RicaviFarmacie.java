/*
 * Computes pharmacy revenue from the inherited F-section values, replacing the base formula with
 * one that also deducts a received-fees amount passed to the constructor.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.farmacie;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Ricavi;

import java.util.Hashtable;

public class RicaviFarmacie extends Ricavi
{
	private double mAmmontareCorrispettiviPercepiti;

	public RicaviFarmacie(Hashtable posizione, double ammontareCorrispettiviPercepiti) throws Exception
	{
		super(posizione);
		this.mAmmontareCorrispettiviPercepiti = ammontareCorrispettiviPercepiti;
	}

	@Override
	public double getRicavi()
	{
		// Each netted pair is floored at zero but the total is not: F00101 200000, plus 3000, plus
		// 0, minus 3000, minus fees 10000 gives 190000.
		double ricavi = (F00101 + MAX(F00201 - F00202, 0) + MAX((F00701 - F00702), 0d) - MAX((F00601 - F00602), 0d)
				- mAmmontareCorrispettiviPercepiti);
		return ricavi;
	}
}
