/*
 * Computes value added from two collaborators taken from the Calcolo at construction: the declared
 * fees and the expense breakdown. The Calcolo must already provide both when this object is built.
 * init reads nothing from posizione, and each call to getValoreAggiunto queries the collaborators
 * afresh.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ICompensi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ISpese;

import java.util.Hashtable;

public class ValoreAggiuntoG extends CalcoloDiGerico implements IValoreAggiunto
{
	private ICompensi mFormuleCompensi;
	private ISpese mFormuleSpese;

	public ValoreAggiuntoG(Hashtable posizione, Calcolo calcolo) throws Exception
	{
		super(posizione);
		mFormuleCompensi = calcolo.getCompensi();
		mFormuleSpese = calcolo.getSpese();
	}

	@Override
	protected void init(Hashtable posizione) throws Exception
	{

	}

	@Override
	public double getValoreAggiunto()
	{
		double CompensiDichiarati = mFormuleCompensi.getCompensi();
		double SpesePerPrestazioniDiCoCoCo = mFormuleSpese.getSpesePerPrestazioniDiCoCoCo();
		double CompensiCorrispostiATerzi = mFormuleSpese.getCompensiCorrispostiATerzi();
		double Consumi = mFormuleSpese.getConsumi();
		double AltreSpese = mFormuleSpese.getAltreSpese();

		// Employee labour spending is not subtracted: fees 100000 less 5000, 10000, 8000 and 12000
		// gives 65000.
		double ValoreAggiunto = CompensiDichiarati - SpesePerPrestazioniDiCoCoCo - CompensiCorrispostiATerzi - Consumi - AltreSpese;

		return ValoreAggiunto;
	}

}
