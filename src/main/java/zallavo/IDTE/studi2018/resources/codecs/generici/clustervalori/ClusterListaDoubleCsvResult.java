package zallavo.IDTE.studi2018.resources.codecs.generici.clustervalori;

import java.util.List;

/**
 * Una riga di una risorsa separata: il cluster e la lista dei suoi valori double.
 */
public class ClusterListaDoubleCsvResult
{
	private final String mCluster;
	private final List<Double> mValori;

	public ClusterListaDoubleCsvResult(String cluster, List<Double> valori)
	{
		mCluster = cluster;
		// The list is stored as given, not copied, so later changes by the caller show through
		// getValori.
		mValori = valori;
	}

	public String getCluster()
	{
		return mCluster;
	}

	public List<Double> getValori()
	{
		return mValori;
	}
}
