package zallavo.IDTE.studi2018.motore.crisi.territorialita;

import zallavo.IDTE.studi2018.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.crisi.io.LettoreCorrettivi;

import java.util.Hashtable;
import java.util.Map;

/**
 * Turns a taxpayer's location data into a vector of territorial cluster weights used to weight the
 * territorial averages.
 */
public class TerritorialitaCrisiV2018
{


	/**
	 * Calcola i fattori per ponderare le medie territoriali
	 */
	public double[] calcolaPonderazioneTerritoriale(Calcolo calcolo, String suffisso, boolean redditoSensitive) throws Exception
	{

		String codStudio = calcolo.getCodiceStudio();		
		Hashtable hashCampi = calcolo.getPosizione();
					
		// tipo di reddito richiesto per il file di territorialita'
		int tipoReddito = determinaTipoReddito(hashCampi, codStudio);		

		double[] ponderazioneTerritoriale = null;
		
		// The file name depends on the study code, the suffix, the income sensitivity and the
		// income type, so all four must be settled before this call.
		String nomefile = LettoreCorrettivi.getNomeFile(codStudio, suffisso, redditoSensitive, tipoReddito);
					
		LettoreCorrettivi lettoreCorrettivi = new LettoreCorrettivi();		
		Map<String, String> mappaTerrComune = lettoreCorrettivi.loadTerritorialitaComune(nomefile);

		String nomeSimbolicoTerritorialita = mappaTerrComune.get("KEY_TERRITORIALITA");
		int tipoTerritorialita = determinaTipoTerritorialita(nomeSimbolicoTerritorialita);

		String codiceCampoComune = mappaTerrComune.get("KEY_CAMPO_COMUNE");
		
		// Throws NullPointerException if the territoriality file has no KEY_CAMPO_COMUNE entry; an
		// empty value selects the single-location path.
		if(codiceCampoComune.equals(""))
		{
			// 3 = territorialita' regionale
			if(tipoTerritorialita == 3)
				ponderazioneTerritoriale = getClustersTerrGenRegG61U(calcolo);
			else
			{

				// il valore assunto dalla territorialita' e' quello della regione, della provincia o del comune associato
				// al contribuente nel file. Il risultato della territorialita' e' un vettore di 1 nella posizione della
				// territorialita' del contribuente in base al codiceCatastale (tipicamente del comune) e 0 in
				// tutte le altre posizioni. Se il cluster non e' trovato (-1) il vettore resta di soli 0.
				String codiceCatastale = calcolo.getStringValue("CodiceCatastale");
				// Seven slots; a cluster above 7 would overflow this array with an index
				// exception.
				ponderazioneTerritoriale = new double[]{ 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
				int clusterAnagrafico = calcolo.getClusterTerritoriale(nomeSimbolicoTerritorialita, codiceCatastale, tipoTerritorialita);
				// Cluster numbers are 1-based, so cluster 3 sets index 2; a cluster of 0 is
				// clamped to index 0 rather than going negative.
				if(clusterAnagrafico != -1)
					ponderazioneTerritoriale[Math.max(clusterAnagrafico - 1, 0)] = 1.0;
			}
		}
		else
		{

			// Se e' presente un comune anagrafico,
			// il reddito del contribuente e' ponderato sia con i dati della territorialita' del
			// comune anagrafico sia con quelli dei comuni in cui e' svolta l'attivita'.
			String presenzaComuneAnagrafico = mappaTerrComune.get("KEY_PRESENZA_COMUNE_ANAGRAFICO");
			boolean anagrafica = false;
			if( presenzaComuneAnagrafico != null &&
					presenzaComuneAnagrafico.trim().length() > 0)
				anagrafica = true;

			// 1 = territorialita' provinciale
			boolean provincia = (tipoTerritorialita == 1);

			// The same field code serves both to read the municipalities and to count the
			// filled-in local units.
			String[] campiPerCompilata = new String[]{ codiceCampoComune };
			
			ponderazioneTerritoriale = calcolo.getClustersTerritoriali(nomeSimbolicoTerritorialita,  codiceCampoComune, campiPerCompilata, anagrafica, provincia);

			// Dividing by the number of filled-in units turns summed cluster hits into shares,
			// e.g. two units in cluster 2 and one in cluster 4 give 2/3 and 1/3.
			double nUnitaCompilate = calcolo.getUnitaLocaliCompilate(campiPerCompilata);

			// Se non e' indicato alcun comune ponderazioneTerritoriale e' un vettore di 0
			if(nUnitaCompilate == 0.0)
				nUnitaCompilate = 1.0;

			// normalizzazione sul numero di unita' locali compilate
			double clusterTerr = 0.0;
			for( int i = 0; i < ponderazioneTerritoriale.length; i++ )
			{
				// Never true, because zero was replaced by 1.0 above, so every entry is divided.
				if(nUnitaCompilate == 0)
					clusterTerr = 0;
				else
					clusterTerr = ponderazioneTerritoriale[i] / nUnitaCompilate;
				ponderazioneTerritoriale[i] = clusterTerr;
			}
		}
	
		return ponderazioneTerritoriale;
	}

	/**
	 * Determina il tipo di reddito
	 */
	private int determinaTipoReddito(Hashtable hashCampi, String codiceStudio)
	{
		// Only studies with a double accounting schedule read the income type from the record; a
		// missing TipRedd field throws NullPointerException, and a non-numeric one throws
		// NumberFormatException.
		if(CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codiceStudio))
			return Integer.parseInt(hashCampi.get("TipRedd").toString());
		else if(CodiciStudio.CodiciStudioService.isLavoroAutonomo(codiceStudio))
			return 2;
		else
			return 1;		
	}

	/**
	 * @return un valore intero, corrispondente alla tipologia di territorialita' associata al file specificato
	 */
	private int determinaTipoTerritorialita(String nomeSimbolico) throws Exception
	{
		// 0 is municipal, 1 is provincial and 3 is regional; no file maps to 2, and any unknown
		// name stops the calculation.
		if("comtr.txt".equals(nomeSimbolico) || "gentr.txt".equals(nomeSimbolico))
			return 0;
		else if("sm21ter.txt".equals(nomeSimbolico) || "sgprovtr.txt".equals(nomeSimbolico))
			return 1;
		else if("sg50treg.txt".equals(nomeSimbolico))
			return 3;
		else
			throw new Exception("Impossibile determinare il tipo della territorialita' per il nome simbolico " + nomeSimbolico);
	}	
	
	
	/**
	 * getClusterTerrGenReg G6.1U
	 */
	private double[] getClustersTerrGenRegG61U(Calcolo calcolo) throws Exception
	{
		// recupero delle percentuali per regione
		double Piemonte          = calcolo.getDoubleValue("C03201");
		// Each field holds the percentage of activity carried out in that region.
		double ValleDAosta       = calcolo.getDoubleValue("C03301");
		double Lombardia         = calcolo.getDoubleValue("C03401");
		double TrentinoAltoAdige = calcolo.getDoubleValue("C03501");
		double Veneto            = calcolo.getDoubleValue("C03601");
		double FriuliVeneziaGiulia = calcolo.getDoubleValue("C03701");
		double Liguria            = calcolo.getDoubleValue("C03801");
		double EmiliaRomagna      = calcolo.getDoubleValue("C03901");
		double Toscana            = calcolo.getDoubleValue("C04001");
		double Umbria            = calcolo.getDoubleValue("C04101");
		double Marche            = calcolo.getDoubleValue("C04201");
		double Lazio             = calcolo.getDoubleValue("C04301");
		double Campania          = calcolo.getDoubleValue("C04401");
		double Abruzzo           = calcolo.getDoubleValue("C04501");
		double Molise            = calcolo.getDoubleValue("C04601");
		double Puglia            = calcolo.getDoubleValue("C04701");
		double Basilicata        = calcolo.getDoubleValue("C04801");
		double Calabria          = calcolo.getDoubleValue("C04901");
		double Sicilia          = calcolo.getDoubleValue("C05001");
		double Sardegna          = calcolo.getDoubleValue("C05101");

		// i cluster vanno da [0] a [4]
		double[] TERPOND = new double[5];

		// Percentages are divided by 100, so inputs summing to 100 give weights summing to 1.0;
		// e.g. 40% Lombardia and 60% Sicilia give [0, 0.6, 0.4, 0, 0].
		TERPOND[0] = (FriuliVeneziaGiulia+ValleDAosta)/100.;
		TERPOND[1] =(Abruzzo+Campania+Molise+Puglia+Sardegna+Sicilia)/100.;
		TERPOND[2] =(EmiliaRomagna+Lazio+Liguria+Lombardia+Marche+Piemonte+Toscana+TrentinoAltoAdige+Umbria+Veneto)/100.;
		// Cluster 4 has no region assigned, so its weight is always zero.
		TERPOND[3] =0.0;
		TERPOND[4] =(Basilicata+Calabria)/100.;

		return TERPOND;
	}


}
