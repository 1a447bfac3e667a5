/*
 * Loads a two-level map of Double values from a named resource, decoded by a CircondariMinimiCodec
 * built with the stored separator. Each carica call creates a new service and codec and reads the
 * resource again, so nothing is cached between calls. Failures come back as
 * CaricatoreRisorsaException wrapping the service exception.
 */
package zallavo.IDTE.studi2018.resources.caricamento.minimi.circondariali;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.minimi.circondariali.CircondariMinimiCodec;

import java.util.Map;

public class CaricatoreCircondariMinimi 
{
	private String mName;
	private String mSeparator;
	
	public CaricatoreCircondariMinimi(String name, String separator)
	{
		mName = name;
		mSeparator = separator;
	}
	
	public Map<String, Map<String, Double>> carica() throws CaricatoreRisorsaException
	{
		InputStreamResourcesService<Map<String, Map<String, Double>>> resourceSvc = new InputStreamResourcesService<>();
		
		CircondariMinimiCodec codec = new CircondariMinimiCodec(mSeparator);
		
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
