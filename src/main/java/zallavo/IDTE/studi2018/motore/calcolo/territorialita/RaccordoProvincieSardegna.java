package zallavo.IDTE.studi2018.motore.calcolo.territorialita;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.minimi.circondariali.CaricatoreComuniCircondari;

import java.util.Map;

/**
 * @brief Raccordo tra le vecchie e le nuove provincie della Sardegna.
 * La tabella (in DIR_TERRITORIALITA) ha una riga per comune sardo, "codiceCatastale;vecchiaProvincia;nuovaProvincia",
 * ad esempio "G015;104;090" (Olbia: da Olbia-Tempio a Sassari). Il raccordo e' per comune perche' una vecchia
 * provincia (Cagliari) e' passata a due provincie nuove.
 */
public class RaccordoProvincieSardegna
{
	public static final String FILE_RACCORDO = "SARDEGNA_CODICE_CATASTALE_VECCHIA_NUOVA_PROVINCIA_2017.txt";

	private final CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

	public RaccordoProvincieSardegna(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
	{
		mCorrispondenzaRisorseStudio = corrispondenzaRisorseStudio;
	}

	/**
	 * @return la mappa codice catastale del comune -> codice della nuova provincia
	 */
	public Map<String, String> getMappaRaccordo() throws CaricatoreRisorsaException
	{
		String file = new TerritorialitaService().getPath(mCorrispondenzaRisorseStudio, FILE_RACCORDO);
		// tabella di due colonne di codici: la lettura e' quella dei comuni -> circondari
		return new CaricatoreComuniCircondari(file, ";", 0, 2).carica();
	}
}
