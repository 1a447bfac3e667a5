/*
 * Applies the v2016 aggi test, differing from the 2015 rule only in the sign check on CVPROD.
 */
package zallavo.IDTE.studi2018.motore.calcolo.aggi.calcolabilita;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.CvProd;

import java.util.Hashtable;

public class AggiCalcolabiliTipoWM13U implements IAggiCalcolabili
{
	public boolean aggiCalcolabili(Hashtable posizione) throws Exception
	{
		IAggi formuleAggi = new Aggi(posizione);
		ICvProd formuleCvProd = new CvProd(posizione);
		
		double RICAVI_AGGI = formuleAggi.getRICAVI_AGGI();
		double CVCPS_NOAGGI = formuleCvProd.getCVPROD_EURO();
		double MAX_CV_AGGI = formuleAggi.getMAX_CV_AGGI();

		// A differenza della specifica generale, un CVPROD nullo non esclude il calcolo
		if(!(MAX_CV_AGGI >= RICAVI_AGGI) && !(CVCPS_NOAGGI < 0))
			return true;
		else
			return false;
	}
}
