/*
 * Lowers the inherited CVPROD amount by the destroyed-products and returned-medicines value, which
 * the constructor reads once from the supplied source.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.farmacie;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IProdottiDistruttiFarmaciRestituiti;

import java.util.Hashtable;

public class CvProdFarmacie extends CvProd
{
	private double mProdottiDistruttiFarmaciRestituiti;

	public CvProdFarmacie(Hashtable posizione, IProdottiDistruttiFarmaciRestituiti studioRicaviRestituti) throws Exception
	{
		super(posizione);
		// The value is copied here, so later changes in the source object do not affect
		// getCVPROD_EURO.
		mProdottiDistruttiFarmaciRestituiti = studioRicaviRestituti.getProdottiDistruttiFarmaciRestituiti();
	}

	public double getCVPROD_EURO()
	{
		// Example: inherited 40000 minus a stored 1500 gives 38500.
		return super.getCVPROD_EURO() - mProdottiDistruttiFarmaciRestituiti;
	}
}
