/*
 * Loads a list of cluster results by passing the stored resource name and the caller's
 * LinearResourceCodec to a new InputStreamResourcesService on every carica call. Each call reads
 * the resource again. Any ResourceServiceException is wrapped in a CaricatoreRisorsaException,
 * which keeps it as the cause.
 */
package zallavo.IDTE.studi2018.resources.caricamento.generici;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.LinearResourceCodec;
import zallavo.IDTE.studi2018.resources.codecs.generici.clustervalori.ClusterListaDoubleCsvResult;

import java.util.List;

public class CaricatoreClusterListaDoubleCsvV1 implements CaricatoreClusterListaDoubleCsv 
{
	private String mName;
	/**
	 * Package-visible. The same codec instance is reused on every carica call and receives a fresh
	 * input each time through setInput.
	 */
	LinearResourceCodec<List<ClusterListaDoubleCsvResult>> mCodec;

	public CaricatoreClusterListaDoubleCsvV1(String name, LinearResourceCodec<List<ClusterListaDoubleCsvResult>> codec) 
	{
		mName = name;
		mCodec = codec;
	}

	@Override
	public List<ClusterListaDoubleCsvResult> carica() throws CaricatoreRisorsaException
	{
		InputStreamResourcesService<List<ClusterListaDoubleCsvResult>> resourceSvc = new InputStreamResourcesService<>();
		
		List<ClusterListaDoubleCsvResult> resource = null; 

		try 
		{
			resource = resourceSvc.getResource(mName, mCodec);
		} catch (ResourceServiceException e) 
		{
			throw new CaricatoreRisorsaException(e);
		}
		
		return resource;
	}


}
