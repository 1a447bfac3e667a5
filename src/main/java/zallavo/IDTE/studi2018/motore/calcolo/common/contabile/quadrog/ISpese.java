/*
 * Lists the G-section expense figures that value-added and total-expense calculations read; the
 * v2016 Spese class supplies each one from stored form values.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog;

public interface ISpese
{
	public double getSpesePerPrestazioni();

	public double getSPS_DIP_COCO_TERZI_EURO();

	public double getCONS_ALTRO_EURO();

	public double getSpesePerPrestazioniDiCoCoCo();

	public double getCompensiCorrispostiATerzi();

	public double getConsumi();

	public double getAltreSpese();

	public double getAltreComponentiNegativeNette();

	public double getSpesePerPrestazioniDiLavoroDipendente();

	public double getTOT_SPE();
}
