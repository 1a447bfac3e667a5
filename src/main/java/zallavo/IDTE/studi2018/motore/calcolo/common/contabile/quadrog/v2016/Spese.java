/*
 * Loads eight G-section expense values from the posizione table in init and exposes them singly
 * and in fixed sums. The subtotals overlap: getTOT_SPE equals getSPS_DIP_COCO_TERZI_EURO plus
 * getCONS_ALTRO_EURO, while getSpesePerPrestazioni covers only the first two lines. G02001 and
 * G02101 are read only to be subtracted from G01201.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ISpese;

import java.util.Hashtable;

public class Spese extends CalcoloDiGerico implements ISpese
{
	private double G00501;
	private double G00601;
	private double G00701;
	private double G00801;
	private double G00901;
	private double G01201;
	private double G02001;
	private double G02101;

	public Spese(Hashtable posizione) throws Exception
	{
		super(posizione);
	}

	protected void init(Hashtable posizione) throws Exception
	{
		G00501 = getDoubleValue(posizione, "G00501");
		G00601 = getDoubleValue(posizione, "G00601");
		G00701 = getDoubleValue(posizione, "G00701");
		G00801 = getDoubleValue(posizione, "G00801");
		G00901 = getDoubleValue(posizione, "G00901");
		G01201 = getDoubleValue(posizione, "G01201");
		G02001 = getDoubleValue(posizione, "G02001");
		G02101 = getDoubleValue(posizione, "G02101");
	}

	public double getSpesePerPrestazioniDiLavoroDipendente()
	{
		return G00501;
	}

	public double getSpesePerPrestazioniDiCoCoCo()
	{
		return G00601;
	}

	public double getCompensiCorrispostiATerzi()
	{
		return G00701;
	}

	public double getConsumi()
	{
		return G00801;
	}

	public double getAltreSpese()
	{
		return G00901;
	}

	public double getSpesePerPrestazioni()
	{
		return G00501 + G00601;
	}

	public double getSPS_DIP_COCO_TERZI_EURO()
	{
		return G00501 + G00601 + G00701;
	}

	public double getCONS_ALTRO_EURO()
	{
		return G00801 + G00901;
	}

	public double getTOT_SPE()
	{
		double TOT_SPE = G00501 + G00601 + G00701 + G00801 + G00901;
		return TOT_SPE;
	}

	public double getAltreComponentiNegativeNette()
	{
			// G01201 is netted of the two rental lines that CanoniG sums, then floored: 5000 minus
			// 3000 minus 1000 gives 1000, while rentals totalling 6000 give 0.
			return MAX(G01201 - G02001 - G02101,0d);
	}
}
