/*
 * Decodes a province table once at construction, using a ProvinciaCodiceSiglaCodec with the given
 * separator and the indexes for province code and abbreviation. Lookups are then served from the
 * resulting ProvinciaCodiceSiglaResult. The no-argument constructor reads a fixed resource path
 * with ';' as separator, code at index 0 and abbreviation at index 1. A loading failure is thrown
 * from the constructor as CaricatoreRisorsaException.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.ProvinciaCodiceSiglaCodec;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.ProvinciaCodiceSiglaResult;

import java.util.Map;

public class CaricatoreProvinciaCodiceSigla {

	private ProvinciaCodiceSiglaResult mProvinciaCodiceSiglaResult;
	
	public CaricatoreProvinciaCodiceSigla() throws CaricatoreRisorsaException
	{
		this(
				"/zallavo/IDTE/studi2018/risorse/dati/territorialita/PROVINCIA_CODICE_SIGLA_DES_2017_2012.txt",
				";",
				0,
				1
				);
	}
	
	public CaricatoreProvinciaCodiceSigla(String fileRaccordo, String separator, int codiceProvinciaIndex, int siglaProvinciaIndex) throws CaricatoreRisorsaException
	{
		mProvinciaCodiceSiglaResult = caricaCodici(fileRaccordo, separator, codiceProvinciaIndex, siglaProvinciaIndex);
	}

	/**
	 * Uses a fresh service and codec for this single load and wraps any ResourceServiceException.
	 */
	private ProvinciaCodiceSiglaResult caricaCodici(String fileRaccordo, String separator, int codiceProvinciaIndex, int siglaProvinciaIndex) throws CaricatoreRisorsaException 
	{
		InputStreamResourcesService<ProvinciaCodiceSiglaResult> resourceSvc = new InputStreamResourcesService<>();
		
		ProvinciaCodiceSiglaCodec codec = new ProvinciaCodiceSiglaCodec(separator, codiceProvinciaIndex, siglaProvinciaIndex);
		
		ProvinciaCodiceSiglaResult resource; 

		try 
		{
			resource = resourceSvc.getResource(fileRaccordo, codec);
		} catch (ResourceServiceException e) 
		{
			throw new CaricatoreRisorsaException(e);
		}
		
		return resource;
	}
	
	public String getSiglaProvincia(String codiceProvincia)
	{
		return mProvinciaCodiceSiglaResult.getSiglaProvincia(codiceProvincia);
	}
	
	/**
	 * Returns the map exposed by the decoded result. Whether callers get a copy or the live map
	 * depends on ProvinciaCodiceSiglaResult.
	 */
	public Map<String, ProvinciaCodiceSiglaResult.Provincia> getMappaCodiceProvincia()
	{
		return mProvinciaCodiceSiglaResult.getMappaProvincie();
	}
	
}
