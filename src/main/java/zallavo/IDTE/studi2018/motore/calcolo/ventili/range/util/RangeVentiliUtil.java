package zallavo.IDTE.studi2018.motore.calcolo.ventili.range.util;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

import java.util.List;

public class RangeVentiliUtil {

	public DistribuzioniND calcolaDistribuzioniCluster(Calcolo calcolo,
														String fileTerritorialita,
														String codiceCampoComune,
														String[] campiRichiesti,
														boolean anagrafica,
														boolean provincia,
														List<int[]> listaIndiciClusterDistribuzione) throws Exception {
		
		double nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiRichiesti);

		double[] TERPOND = calcolo.getClustersTerritoriali(fileTerritorialita, codiceCampoComune, campiRichiesti, anagrafica, provincia);
		
		//logica di distribuzione per array delle distribuzioni dei clusters calcolate
		int numeroDistribuzioni = listaIndiciClusterDistribuzione.size();
		
		double []ctDistribuzioni = null;
		
		if(numeroDistribuzioni==1){
			ctDistribuzioni = new double[2];
		}else{
			ctDistribuzioni = new double[numeroDistribuzioni];
		}
		
		// For anagrafica settings a zero count of filled units becomes 1, so raw cluster sums are
		// returned instead of all zeros.
		if(nUnitaCompilate==0 && anagrafica)
			nUnitaCompilate = 1;
		
		//calcolo distribuzioni a livello di modello
		if(nUnitaCompilate!=0){
			for(int indexDistribuzione = 0; indexDistribuzione<numeroDistribuzioni; indexDistribuzione++){
				// Example: indices {1,3}, TERPOND {0.2,0.5,0.3}, 2 units gives (0.2+0.3)/2 = 0.25.
				ctDistribuzioni[indexDistribuzione] = sommaSempliceCluster(listaIndiciClusterDistribuzione.get(indexDistribuzione), TERPOND)/nUnitaCompilate;
			}
		}
		
		//somma pari a 1 della distribuzione in caso di una distribuzione sola:
		//la seconda distribuzione e' 1 - la distribuzione presente
		if(numeroDistribuzioni==1){
			ctDistribuzioni[1] = 1 - ctDistribuzioni[0]; 
		}
		
		//si ritornano le distribuzioni a livello di modello
		DistribuzioniND distribuzioni = new DistribuzioniND(ctDistribuzioni);
		
		return distribuzioni;
	}
	
	/**
	 * Cluster indices are 1-based: index 1 reads TERPOND[0], so an index of 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private double sommaSempliceCluster(int[] indiciClusterPerDistribuzione, double[] TERPOND){
		double somma = 0;
		for(int indice : indiciClusterPerDistribuzione)
			somma += TERPOND[indice-1];
		
		return somma;
	}
		
}
