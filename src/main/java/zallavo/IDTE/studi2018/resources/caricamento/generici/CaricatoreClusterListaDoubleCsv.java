/*
 * Contract for loaders that return a list of ClusterListaDoubleCsvResult and report any loading
 * failure as CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2018.resources.caricamento.generici;

import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.generici.clustervalori.ClusterListaDoubleCsvResult;

import java.util.List;

public interface CaricatoreClusterListaDoubleCsv 
{
	public List<ClusterListaDoubleCsvResult> carica() throws CaricatoreRisorsaException;
}
