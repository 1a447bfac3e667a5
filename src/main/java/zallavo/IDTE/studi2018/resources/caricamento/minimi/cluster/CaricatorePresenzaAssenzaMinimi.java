/*
 * Loads a map from String keys to PresenzaAssenzaMinimiResult, decoding the named resource with a
 * PresenzaAssenzaMinimiCodec built from the stored separator. Each carica call creates a fresh
 * service and codec and reads the resource again, so results are not cached between calls. A
 * ResourceServiceException is wrapped in a CaricatoreRisorsaException, which keeps it as the
 * cause.
 */
package zallavo.IDTE.studi2018.resources.caricamento.minimi.cluster;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.minimi.cluster.PresenzaAssenzaMinimiCodec;
import zallavo.IDTE.studi2018.resources.codecs.minimi.cluster.PresenzaAssenzaMinimiResult;

import java.util.Map;

public class CaricatorePresenzaAssenzaMinimi 
{
	private String mName;
	private String mSeparator;
	
	public CaricatorePresenzaAssenzaMinimi(String name, String separator)
	{
		mName = name;
		mSeparator = separator;
	}
	
	public Map<String, PresenzaAssenzaMinimiResult> carica() throws CaricatoreRisorsaException
	{
		InputStreamResourcesService<Map<String, PresenzaAssenzaMinimiResult>> resourceSvc = new InputStreamResourcesService<>();
		
		PresenzaAssenzaMinimiCodec codec = new PresenzaAssenzaMinimiCodec(mSeparator);
		
		Map<String, PresenzaAssenzaMinimiResult> resource; 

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
