/*
 * Loads three resources keyed by municipality code and answers lookups on them: a map from cluster
 * to its municipality codes, a disminuti value per municipality and a territorial cluster per
 * municipality. All three maps are built once in the constructor from semicolon-separated files
 * located through TerritorialitaService. After that, the public methods only read them, so the
 * loading cost is paid once per instance.
 */
package zallavo.IDTE.studi2018.motore.calcolo.adreg.ym05u;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore.ChiaveMappaValoreMultiploCodec;
import zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore.ChiaveValoreDoubleCodec;

import java.util.List;
import java.util.Map;

public class YM05UClusterDisminuti
{
	/**
	 * Cluster name to the municipality codes it contains; read only by isInLista_clu.
	 */
	private Map<String, List<String>>	mMappaClusterListaCodCat;
	/**
	 * Municipality code to its disminuti value; read by getDisminuti.
	 */
	private Map<String, Double>			mMappaCodCatDisminuti;
	/**
	 * Municipality code to its territorial cluster number; read by getClusterTerr.
	 */
	private Map<String, Double>			mMappaCodCatClusterTerr;

	public YM05UClusterDisminuti(	Calcolo calcolo, 
									String nomeFileCluster, int colonnaChiaveCluster, int colonnaValoreCluster,
									String nomeFileDisminuti, int colonnaChiaveDisminuti, int colonnaValoreDisminuti,
									String nomeFileTerr, int colonnaChiaveTerr, int colonnaValoreTerr ) throws Exception
	{
		TerritorialitaService territorialitaSvc = new TerritorialitaService();
		CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
		
		// La mappa associa a ogni cluster la lista dei comuni (cod_cat) che vi appartengono
		mMappaClusterListaCodCat = caricaMappaCodCatCluster(calcolo, territorialitaSvc, corrispondenzaRisorseStudio, nomeFileCluster, colonnaChiaveCluster, colonnaValoreCluster);
		
		// Carico le mappe dai nomi simbolici dei file
		mMappaCodCatDisminuti  = caricaMappa(calcolo, territorialitaSvc, corrispondenzaRisorseStudio, nomeFileDisminuti, colonnaChiaveDisminuti, colonnaValoreDisminuti);
		mMappaCodCatClusterTerr = caricaMappa(calcolo, territorialitaSvc, corrispondenzaRisorseStudio, nomeFileTerr, colonnaChiaveTerr, colonnaValoreTerr);
	}

	/**
	 * Unboxes the stored Double, so a code absent from the map throws NullPointerException instead
	 * of returning a default.
	 */
	public double getDisminuti(String codiceCatastale)
	{
		return mMappaCodCatDisminuti.get(codiceCatastale);
	}
	
	/**
	 * Resolves the cluster file using the study and region codes of the current calculation. It
	 * then parses the file into a map from the key column to a list of strings taken from the
	 * value column.
	 */
	private Map<String, List<String>> caricaMappaCodCatCluster(	Calcolo calcolo, 
																TerritorialitaService territorialitaSvc,
																CorrispondenzaRisorseStudio corrispondenzaRisorseStudio,
																String nomeSimbolico,
																int colonnaChiave,
																int colonnaValore ) throws Exception
	{
		String fileListaComuni = territorialitaSvc.getPath(corrispondenzaRisorseStudio, nomeSimbolico, true,calcolo.getCodiceStudio(),calcolo.getCodiceRegione());
		ChiaveMappaValoreMultiploCodec fileListaComuniCodec = new ChiaveMappaValoreMultiploCodec(";", colonnaChiave, colonnaValore);
		InputStreamResourcesService<Map<String, List<String>>> fileISSvc = new InputStreamResourcesService<>();
		return fileISSvc.getResource(fileListaComuni, fileListaComuniCodec);
	}

	/**
	 * Unlike the cluster loader, resolves the path from the symbolic name alone and parses each
	 * row into a key and a Double from the given columns.
	 */
	private Map<String, Double> caricaMappa(Calcolo calcolo, 
											TerritorialitaService territorialitaSvc,
											CorrispondenzaRisorseStudio corrispondenzaRisorseStudio,
											String nomeSimbolico,
											int colonnaChiave,
											int colonnaValore ) throws Exception
	{
		String fileMappa = territorialitaSvc.getPath(corrispondenzaRisorseStudio, nomeSimbolico);
		ChiaveValoreDoubleCodec fileMappaCodec = new ChiaveValoreDoubleCodec(";", colonnaChiave, colonnaValore);
		InputStreamResourcesService<Map<String, Double>> fileISSvc = new InputStreamResourcesService<>();
		return fileISSvc.getResource(fileMappa, fileMappaCodec);
	}

	/**
	 * A cluster with no entry in the map yields false, and so does a code missing from that
	 * cluster's list.
	 */
	public boolean isInLista_clu(String codiceCatastale, String clusterRiferimento)
	{
		boolean risultato = false;
		List<String> listaCodCat = mMappaClusterListaCodCat.get(clusterRiferimento);
		if( listaCodCat != null )
		{
			risultato = listaCodCat.contains(codiceCatastale);
		}
		return risultato;
	}

	/**
	 * As with getDisminuti, an unknown code makes the unboxing throw NullPointerException.
	 */
	public double getClusterTerr(String codiceCatastale)
	{
		return mMappaCodCatClusterTerr.get(codiceCatastale);
	}
}
