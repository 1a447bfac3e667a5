/*
 * Sums chosen numeric fields of a multiple-frame entry, but only for entries whose comune code
 * maps to one of the requested territorial clusters. init must run first, then esegui is called
 * per index, adding into one shared total.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.operazioni;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

public class SommaUnitaLocaliTerritoriale extends OperazioneQMAstratta<Double> {
	private String mFileTerritorialita;
	private String mCodiceComuneQM;
	private int mTipoTerritorialita;
	private int[] mClusterRichiesti;
	private String[] mCampiDaSommare;
	
	public SommaUnitaLocaliTerritoriale(String fileTerritorialita,String codiceComuneQM,int tipoTerritorialita,int[] clusterRichiesti,String[] campiDaSommare) {
		this.mFileTerritorialita=fileTerritorialita;
		this.mCodiceComuneQM=codiceComuneQM;
		this.mTipoTerritorialita=tipoTerritorialita;
		
		this.mClusterRichiesti=clusterRichiesti;
		
		this.mCampiDaSommare=campiDaSommare;
	}

	@Override
	public void init() throws Exception {
		// Without this step the += in esegui would unbox a null Double and throw
		// NullPointerException.
		mRisultatoFinale = new Double(0);
	}

	@Override
	public void esegui(Calcolo calcolo,int indexQM) throws Exception {
		
		String codiceCatastale = calcolo.getStringValueQuadroMultiplo(mCodiceComuneQM, indexQM);
		int cluster = calcolo.getClusterTerritoriale(mFileTerritorialita, codiceCatastale, mTipoTerritorialita);
		// The break makes each matching entry add its fields only once. For example, with cluster
		// 3, requested {3, 3} and fields {A, B}, the total grows by A+B, not 2(A+B).
		for (int clusterRichiesto : mClusterRichiesti) {
			if(cluster==clusterRichiesto){
				for (String campoDaSommare : mCampiDaSommare) {
					mRisultatoFinale += calcolo.getDoubleValueQuadroMultiplo(campoDaSommare, indexQM);
				}
				break;
			}
		}
		
	}

}
