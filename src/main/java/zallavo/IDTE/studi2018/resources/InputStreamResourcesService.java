/*
 * Opens a named resource as an InputStream through LettoreRisorse.creaInputStreamDaJar and hands
 * it to the caller's codec, which decodes it into a value of type R. Each call builds its own
 * reader, so an instance keeps no state between calls. An IO error while opening, a null stream,
 * or any exception from the codec calls or from closing the stream becomes a
 * ResourceServiceException whose message names the resource.
 */
package zallavo.IDTE.studi2018.resources;

import zallavo.IDTE.studi2018.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2018.resources.codecs.ResourceCodec;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamResourcesService<R> implements ResourcesService<R, InputStream>
{

	public R getResource(String name, ResourceCodec<R, InputStream> codec) throws ResourceServiceException 
	{
		LettoreRisorse lettoreRisorse = new LettoreRisorse();
		InputStream resourceInputStream;
		
		try 
		{
			resourceInputStream = lettoreRisorse.creaInputStreamDaJar(name);
		} catch (IOException e) 
		{
			StringBuilder sbMsg = new StringBuilder("Eccezione IO nella creazione dell'input stream nel resource service per la risorsa ");
			sbMsg.append(name);
			throw new ResourceServiceException(sbMsg.toString(), e);			
		}
		
		// A null stream means the resource could not be obtained, and it is reported without a
		// cause.
		if (resourceInputStream == null)
		{
			StringBuilder sbMsg = new StringBuilder("Impossibile ottenere nel resource service l'input stream per la risorsa ");
			sbMsg.append(name);
			throw new ResourceServiceException(sbMsg.toString());			
		}
			
		R resource = null;
		
		// The stream is closed when the try ends. releaseInput runs only when decode succeeds; if
		// decode throws, the codec keeps its input, now closed.
		try (resourceInputStream)
		{
			// setInput must come before decode, because decode reads the input set here.
			codec.setInput(resourceInputStream);
			resource = codec.decode();
			codec.releaseInput();
		}
		catch (Exception e)
		{
			StringBuilder sbMsg = new StringBuilder("Eccezione nel resource service per la risorsa ");
			sbMsg.append(name);
			throw new ResourceServiceException(sbMsg.toString(), e);						
		}
		
		return resource;
	}
}
