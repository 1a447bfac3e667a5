/*
 * Adds one field of a multiple-form row to mRisultatoFinale when the row's municipality passes
 * three filters. Its disminuti value must satisfy the configured comparison, it must not be in the
 * excluded cluster list, and its territorial cluster must equal one of the configured t values.
 * init must run before esegui so the running total starts at zero. esegui then adds to that total
 * each time it is called with a row index.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg.ym05u;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.operazioni.OperazioneQMAstratta;

public class OperazioneM05U extends OperazioneQMAstratta<Double>
{
	private String mCodiceComuneQM;
	private YM05UClusterDisminuti mClusterDisminuti;
	private int[] m_t1_t2_t3;
	private IOperazioneDisminuti mOperazioneDisminuti;
	private String mCampoSomma;
	private String mValoreLista_clu;
	/**
	 * Thresholds handed unchanged to mOperazioneDisminuti.verifica on every row.
	 */
	private double[] mX;

	public OperazioneM05U(String codiceComuneQM, String campoSomma,
			YM05UClusterDisminuti clusterDisminuti, IOperazioneDisminuti operazioneDisminuti, 
			double[] x, String valoreLista_clu, int... t1_t2_t3 )
	{
		mCodiceComuneQM = codiceComuneQM;
		mCampoSomma = campoSomma;
		mClusterDisminuti = clusterDisminuti;
		mOperazioneDisminuti = operazioneDisminuti;
		mX = x;
		m_t1_t2_t3 = t1_t2_t3;
		mValoreLista_clu = valoreLista_clu;		
	}

	@Override
	public void init() throws Exception
	{
		mRisultatoFinale = new Double( 0 );
	}

	@Override
	public void esegui( Calcolo calcolo, int indexQM ) throws Exception
	{
		double clusterTerr;
		double disminutiCodCat;
		double B00901;
		
		// Each t adds the field once when the cluster equals it, so distinct t values act as an
		// OR; a repeated t would add the field twice.
		for( int t: m_t1_t2_t3 ) 
		{
			String codiceCatastale = calcolo.getStringValueQuadroMultiplo(mCodiceComuneQM, indexQM);
			
			disminutiCodCat = mClusterDisminuti.getDisminuti(codiceCatastale);
			
			B00901 = calcolo.getDoubleValueQuadroMultiplo("B00901", indexQM);
			// A B00901 value of 4 replaces the looked-up disminuti with 99999 before the
			// comparison.
			if(B00901 == 4)
				disminutiCodCat = 99999;
						
			if( mOperazioneDisminuti.verifica(disminutiCodCat,mX) == true)
			{
				 // Rows whose municipality is listed under mValoreLista_clu are skipped even when
				 // the disminuti test passes.
				 if( !mClusterDisminuti.isInLista_clu(codiceCatastale, mValoreLista_clu) )
				  {
					clusterTerr = mClusterDisminuti.getClusterTerr(codiceCatastale);				// determina i cluster di territorialita'
					//Controllo se il t è valido per l'operazione.
					if( clusterTerr == t  )
					{
						mRisultatoFinale = mRisultatoFinale+ calcolo.getDoubleValueQuadroMultiplo(mCampoSomma,indexQM);	
					}
				}
			}
		}
	}
}
