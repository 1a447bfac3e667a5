/*
 * Computes a pharmacy-specific RF_MAX from the inherited F-section values and a caller-supplied
 * index, deducting the destroyed-products and returned-medicines amount that the constructor reads
 * once.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.farmacie;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.RimanenzeEsistenze;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IProdottiDistruttiFarmaciRestituiti;

import java.util.Hashtable;

public class RimanenzeEsistenzeFarmacie extends RimanenzeEsistenze
{
	private double mProdottiDistruttiFarmaciRestituiti;

	public RimanenzeEsistenzeFarmacie(Hashtable posizione, IProdottiDistruttiFarmaciRestituiti studioRicaviRestituti) throws Exception
	{
		super(posizione);
		mProdottiDistruttiFarmaciRestituiti = studioRicaviRestituti.getProdottiDistruttiFarmaciRestituiti();
	}

	public double getRF_MAX(double ind_max)
	{
		// The result is a weighted blend and is not clamped: with ind_max 365, a net stock term of
		// 3000 and F01201 plus F00602 equal to 3000, (730·3000 − 3000·365)/1095 gives 1000.
		return (2d * ind_max * (MAX((F01201 + F01401_NEW - F03601), 0d) + MAX((F00602 - F03801), 0d)
				- mProdottiDistruttiFarmaciRestituiti) - ((F01201 + F00602) * 365d)) / (2d * ind_max + 365d);
	}
}
