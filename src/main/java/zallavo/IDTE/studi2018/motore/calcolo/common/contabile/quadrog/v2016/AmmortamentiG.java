/*
 * Reads three G-section depreciation values from the posizione table in init and exposes them: the
 * total, the movable instrumental goods part, and that part net of G02201.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IAmmortamenti;

import java.util.Hashtable;

public class AmmortamentiG extends CalcoloDiGerico implements IAmmortamenti
{
	private double G01101;
	private double G01102;
	private double G02201;

	public AmmortamentiG(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	protected void init(Hashtable posizione) throws Exception
	{
		this.G01101 = getDoubleValue(posizione, "G01101");
		this.G01102 = getDoubleValue(posizione, "G01102");
		this.G02201 = getDoubleValue(posizione, "G02201");
	}

	public double getAmmortamenti()
	{
		return G01101;
	}

	public double getDiCuiBeniMobiliAlNettoBeniNonSuperiore()
	{
		// Floored at zero: G01102 4000 with G02201 6000 gives 0, and with G02201 1500 gives 2500.
		return MAX(G01102 - G02201, 0d);
	}

	public double getDiCuiBeniMobiliStrumentali()
	{
		return G01102;
	}
}
