/*
 * Reads the single G00101 value from the posizione table in init and returns it unchanged as the
 * declared fees; ValoreAggiuntoG uses an ICompensi like this as its starting figure.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ICompensi;

import java.util.Hashtable;

public class Compensi extends CalcoloDiGerico implements ICompensi
{
	private double G00101;

	public Compensi(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception
	{
		this.G00101 = getDoubleValue(posizione, "G00101");
	}

	@Override
	public double getCompensi()
	{
		return this.G00101;
	}

}
