/*
 * Loads a String-to-String map from a named resource, using a ComuniCircondariCodec configured
 * with the separator and two column indexes. Each carica call reads and decodes the resource anew.
 * Service failures are rethrown as CaricatoreRisorsaException with the original exception as
 * cause.
 */
package zallavo.IDTE.studi2018.resources.caricamento.minimi.circondariali;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.minimi.circondariali.ComuniCircondariCodec;

import java.util.Map;

public class CaricatoreComuniCircondari 
{
	private String mName;
	private String mSeparator;
	/**
	 * Column positions are passed unchanged to the codec, which decides how they are interpreted
	 * and checked.
	 */
	private int mIndiceColonnaComune;
	private int mIndiceColonnaCircondario;
	
	public CaricatoreComuniCircondari(String name, String separator, int indiceColonnaComune, int indiceColonnaCircondario)
	{
		mName = name;
		mSeparator = separator;
		mIndiceColonnaComune = indiceColonnaComune;
		mIndiceColonnaCircondario = indiceColonnaCircondario;
	}
	
	public Map<String, String> carica() throws CaricatoreRisorsaException
	{
		InputStreamResourcesService<Map<String, String>> resourceSvc = new InputStreamResourcesService<>();
		ComuniCircondariCodec codec = new ComuniCircondariCodec(mSeparator, mIndiceColonnaComune, mIndiceColonnaCircondario);
		
		Map<String, String> resource; 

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
