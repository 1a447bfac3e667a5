/*
 * Loads a two-level map of Double values from a named resource, decoded by a
 * MinimiProvincialiCodec built with the stored separator. Every carica call builds a new service
 * and codec and rereads the resource, so nothing is cached. Service failures are rethrown as
 * CaricatoreRisorsaException wrapping the original.
 */
package zallavo.IDTE.studi2018.resources.caricamento.minimi.provinciali;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.minimi.provinciali.MinimiProvincialiCodec;

import java.util.Map;

public class CaricatoreMinimiProvinciali 
{
	private String mName;
	private String mSeparator;
	
	public CaricatoreMinimiProvinciali(String name, String separator)
	{
		mName = name;
		mSeparator = separator;
	}
	
	public Map<String, Map<String, Double>> carica() throws CaricatoreRisorsaException
	{
		InputStreamResourcesService<Map<String, Map<String, Double>>> resourceSvc = new InputStreamResourcesService<>();
		
		MinimiProvincialiCodec codec = new MinimiProvincialiCodec(mSeparator);
		
		Map<String, Map<String, Double>> resource; 

		try 
		{
			resource = resourceSvc.getResource(mName, codec);
		} catch (ResourceServiceException e) 
		{
			throw new CaricatoreRisorsaException(e);
		}
		
		return resource;
	}
}
