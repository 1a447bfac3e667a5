/*
 * Reads three G-section instrumental-goods values from the posizione table in init and exposes the
 * gross value and a net figure.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IVbs;

import java.util.Hashtable;

public class VbsG extends CalcoloDiGerico implements IVbs
{
	private double G01401;
	private double G01402;
	private double G02201;

	public VbsG(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	@Override
	protected void init(Hashtable posizione) throws Exception
	{
		this.G01401 = getDoubleValue(posizione, "G01401");
		this.G01402 = getDoubleValue(posizione, "G01402");
		this.G02201 = getDoubleValue(posizione, "G02201");

	}

	@Override
	public double getValoriBeniStrumentali()
	{
		// Gross value as entered, with no deductions.
		return G01401;
	}

	public double getVBS_EURO()
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	@Override
	public double getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori()
	{
		// Removes both G01402 and the G02201 amount that AmmortamentiG also deducts, then floors
		// at zero: 50000 minus 10000 minus 5000 gives 35000.
		return MAX(G01401 - G01402 - G02201, 0d);
	}

	public double getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria()
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}

	public double getValoriBeniStrumentaliInProprieta()
	{
		throw new UnsupportedOperationException("Metodo non implementato");
	}
}
