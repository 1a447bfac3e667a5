/*
 * Reads the two G-section rental entries from the posizione table in init and reports their sum as
 * rental fees.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.ICanoni;

import java.util.Hashtable;

public class CanoniG extends CalcoloDiGerico implements ICanoni
{
	private double G02001;
	private double G02101;

	public CanoniG(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception
	{
		this.G02001 = getDoubleValue(posizione, "G02001");
		this.G02101 = getDoubleValue(posizione, "G02101");
	}

	@Override
	public double getCanoniDiLocazione()
	{
		// Spese subtracts these same two fields inside getAltreComponentiNegativeNette.
		return this.G02001 + this.G02101;
	}

}
