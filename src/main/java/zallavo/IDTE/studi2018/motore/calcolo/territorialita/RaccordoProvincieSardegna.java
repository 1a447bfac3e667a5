package zallavo.IDTE.studi2018.motore.calcolo.territorialita;

import zallavo.IDTE.studi2018.libreria.io.SystemPath;
import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.minimi.circondariali.CaricatoreComuniCircondari;

import java.util.Map;

/**
 * @brief Raccordo tra le vecchie e le nuove provincie della Sardegna.
 * La tabella (SystemPath.FILE_SARDEGNA_RACCORDO_VECCHIE_PROVINCIE), comune a tutti gli studi, ha una riga per comune sardo, "codiceCatastale;vecchiaProvincia;nuovaProvincia",
 * ad esempio "G015;104;090" (Olbia: da Olbia-Tempio a Sassari). Il raccordo e' per comune perche' una vecchia
 * provincia (Cagliari) e' passata a due provincie nuove.
 */
public class RaccordoProvincieSardegna
{
	/**
	 * @param corrispondenzaRisorseStudio corrispondenza delle risorse dello studio; la tabella e'
	 *        la stessa per tutti gli studi
	 */
	public RaccordoProvincieSardegna(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio)
	{
	}

	/**
	 * @return la mappa codice catastale del comune -> codice della nuova provincia
	 */
	public Map<String, String> getMappaRaccordo() throws CaricatoreRisorsaException
	{
		// tabella di due colonne di codici: la lettura e' quella dei comuni -> circondari
		return new CaricatoreComuniCircondari(SystemPath.FILE_SARDEGNA_RACCORDO_VECCHIE_PROVINCIE, ";", 0, 2).carica();
	}
}
