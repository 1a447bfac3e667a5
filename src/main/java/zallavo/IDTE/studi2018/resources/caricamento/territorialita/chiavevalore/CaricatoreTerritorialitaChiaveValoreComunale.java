/*
 * Serves values keyed directly by codiceCatastaleComune from a resource loaded by the base class,
 * with no translation of the key before lookup. Both constructors only forward to the matching
 * base constructor, so loading and any load failure happen at construction.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;

import java.util.Map;

public class CaricatoreTerritorialitaChiaveValoreComunale extends CaricatoreTerritorialitaChiaveValore {

    public CaricatoreTerritorialitaChiaveValoreComunale(String file, boolean isFileSpecificoStudio, String codiceStudio, String codiceRegione, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException
    {
        super(file, isFileSpecificoStudio, codiceStudio, codiceRegione, corrispondenzaRisorseStudio);
    }

    public CaricatoreTerritorialitaChiaveValoreComunale(String file, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {
        super(file, corrispondenzaRisorseStudio);
    }

    /**
     * The caller's code is passed to getValore unchanged, so it must match the file's key column
     * exactly.
     */
    public double valoreComunale(String codiceCatastaleComune) throws CaricatoreRisorsaException {
        return mTerrChiaveValoreResult.getValore(codiceCatastaleComune);
    }

    public Map<String,Double> getMappa() throws CaricatoreRisorsaException {
        return mTerrChiaveValoreResult.getMappa();
    }
}
