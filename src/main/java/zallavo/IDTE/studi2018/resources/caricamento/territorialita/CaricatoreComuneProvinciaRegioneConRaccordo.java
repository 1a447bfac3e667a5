/*
 * Loads the cadastral-code-to-province-and-region table once, in the constructor, like
 * CaricatoreComuneProvinciaRegione. The difference is that a caller-supplied province map is also
 * handed to ComuneProvinciaRegioneConRaccordoCodec, which decides how it is applied. Unlike that
 * class, it implements ICaricatoreComuneProvinciaRegione. The one-argument constructor uses a
 * fixed resource path, ';' as separator and indexes 0, 1 and 2. Loading failures are thrown from
 * the constructor as CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.ComuneProvinciaRegioneConRaccordoCodec;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.ComuneProvinciaRegioneResult;

import java.util.Map;

public class CaricatoreComuneProvinciaRegioneConRaccordo implements ICaricatoreComuneProvinciaRegione
{
	private ComuneProvinciaRegioneResult mComuneProvinciaRegioneResult;
	
	public CaricatoreComuneProvinciaRegioneConRaccordo(Map<String, String> raccordoProvincie) throws CaricatoreRisorsaException
	{
		this(
				"/zallavo/IDTE/studi2018/risorse/dati/territorialita/CODICE_CATASTALE_PROVINCIA_REGIONE_2017.txt",
				raccordoProvincie,
				";",
				0,
				1,
				2
				);
	}

	/**
	 * The argument order differs from the codec's: the map comes second here but last in the codec
	 * constructor, so keep the two in step when editing either.
	 */
	public CaricatoreComuneProvinciaRegioneConRaccordo(String fileRaccordo, Map<String,String> raccordoProvincie, String separator, int codCatIndex, int provinciaIndex, int regioneIndex) throws CaricatoreRisorsaException
	{
		mComuneProvinciaRegioneResult = caricaCodici(fileRaccordo, raccordoProvincie, separator, codCatIndex, provinciaIndex, regioneIndex);
	}
	
	private ComuneProvinciaRegioneResult caricaCodici(String fileRaccordo, Map<String, String> raccordoProvincie,  String separator, int codCatIndex, int provinciaIndex, int regioneIndex) throws CaricatoreRisorsaException 
	{
		InputStreamResourcesService<ComuneProvinciaRegioneResult> resourceSvc = new InputStreamResourcesService<>();
		
		ComuneProvinciaRegioneConRaccordoCodec codec = new ComuneProvinciaRegioneConRaccordoCodec(separator, codCatIndex, provinciaIndex, regioneIndex, raccordoProvincie);
		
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
	 * Lookups read only the result decoded at construction; no reload happens.
	 */
	@Override
	public String getCodiceProvincia(String codiceCatastaleComune)
	{
		return mComuneProvinciaRegioneResult.getCodiceProvincia(codiceCatastaleComune);
	}
	
	@Override
	public String getCodiceRegione(String codiceCatastaleComune)
	{
		return mComuneProvinciaRegioneResult.getCodiceRegione(codiceCatastaleComune);
	}
	
}
