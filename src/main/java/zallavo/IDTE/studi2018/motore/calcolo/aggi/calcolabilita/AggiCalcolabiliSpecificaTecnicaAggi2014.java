/*
 * Decides from a position's accounting values whether aggi are to be calculated. It uses RICAVI,
 * CV and the CVPROD service of the held calculation.
 */
package zallavo.IDTE.studi2018.motore.calcolo.aggi.calcolabilita;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili.CV;
import zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili.CVPRODService;
import zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabili.RICAVI;

import java.util.Hashtable;

/**
 * Questa classe determina se gli aggi devono essere calcolati in base alla specifica tecnica per l'intero modello.
 */
public class AggiCalcolabiliSpecificaTecnicaAggi2014 implements IAggiCalcolabili
{
	/**
	 * Needed only to build the CVPRODService inside aggiCalcolabili.
	 */
	private Calcolo mCalcolo;
	
	public AggiCalcolabiliSpecificaTecnicaAggi2014(Calcolo calcolo)
	{
		mCalcolo = calcolo;
	}
	
	public boolean aggiCalcolabili( Hashtable posizione) throws Exception
	{
		RICAVI ricavi = new RICAVI( posizione );
		double RICAVI_AGGI = ricavi.getRICAVI_AGGI();
		
		double CVCPS_NOAGGI = new CVPRODService(mCalcolo).getCVPROD_EURO(posizione);
				
        CV cv = new CV( posizione );
        // A negative CV_AGGI is clamped to 0, so with RICAVI_AGGI at 0 the test still fails.
        double CV_AGGI = Math.max(cv.getCV_AGGI(),0.0);		
		// True only when CV_AGGI is below RICAVI_AGGI and CVCPS_NOAGGI is positive. For example,
		// CV 30, ricavi 50 and CVPROD 10 give true, while CVPROD 0 gives false.
		if( !(CV_AGGI >= RICAVI_AGGI)   && !(CVCPS_NOAGGI <= 0) )
		{
			return true;
		}
		
		return false;
	}
}
