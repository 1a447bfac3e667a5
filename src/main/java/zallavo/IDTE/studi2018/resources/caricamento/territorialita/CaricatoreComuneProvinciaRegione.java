/*
 * Loads, once and in the constructor, a table relating municipal cadastral codes to province and
 * region codes, then answers lookups from the decoded ComuneProvinciaRegioneResult. The
 * no-argument constructor uses a fixed resource path, ';' as separator, and indexes 0, 1 and 2 for
 * cadastral code, province and region. Loading failures are thrown from the constructor as
 * CaricatoreRisorsaException, so no instance is built when loading fails.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.ComuneProvinciaRegioneCodec;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.ComuneProvinciaRegioneResult;

public class CaricatoreComuneProvinciaRegione
{
	private ComuneProvinciaRegioneResult mComuneProvinciaRegioneResult;
	
	public CaricatoreComuneProvinciaRegione() throws CaricatoreRisorsaException
	{
		this(
				"/zallavo/IDTE/studi2018/risorse/dati/territorialita/CODICE_CATASTALE_PROVINCIA_REGIONE_2017.txt",
				";",
				0,
				1,
				2
				);
	}

	public CaricatoreComuneProvinciaRegione(String fileRaccordo, String separator, int codCatIndex, int provinciaIndex, int regioneIndex) throws CaricatoreRisorsaException
	{
		mComuneProvinciaRegioneResult = caricaCodici(fileRaccordo, separator, codCatIndex, provinciaIndex, regioneIndex);
	}
	
	/**
	 * Builds a fresh service and codec for this single load and wraps any
	 * ResourceServiceException.
	 */
	private ComuneProvinciaRegioneResult caricaCodici(String fileRaccordo, String separator, int codCatIndex, int provinciaIndex, int regioneIndex) throws CaricatoreRisorsaException 
	{
		InputStreamResourcesService<ComuneProvinciaRegioneResult> resourceSvc = new InputStreamResourcesService<>();
		
		ComuneProvinciaRegioneCodec codec = new ComuneProvinciaRegioneCodec(separator, codCatIndex, provinciaIndex, regioneIndex);
		
		ComuneProvinciaRegioneResult resource; 

		try 
		{
			resource = resourceSvc.getResource(fileRaccordo, codec);
		} catch (ResourceServiceException e) 
		{
			throw new CaricatoreRisorsaException(e);
		}
		
		return resource;
	}
	
	/**
	 * Both lookups delegate to the result decoded at construction. What comes back for an unknown
	 * code depends on ComuneProvinciaRegioneResult.
	 */
	public String getCodiceProvincia(String codiceCatastaleComune)
	{
		return mComuneProvinciaRegioneResult.getCodiceProvincia(codiceCatastaleComune);
	}
	
	public String getCodiceRegione(String codiceCatastaleComune)
	{
		return mComuneProvinciaRegioneResult.getCodiceRegione(codiceCatastaleComune);
	}
}
