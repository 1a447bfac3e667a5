/*
 * Reads region-keyed values, either from a region code given directly or from a
 * codiceCatastaleComune that is first mapped to its region. Only the symbolic-name constructor
 * exists, so the file is always parsed with separator ";", key column 0 and value column 1.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegione;

import java.util.Map;

public class CaricatoreTerritorialitaChiaveValoreRegionale extends CaricatoreTerritorialitaChiaveValore {


    public CaricatoreTerritorialitaChiaveValoreRegionale(String file, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {
        super(file, corrispondenzaRisorseStudio);

    }

    public double valoreRegionaleDaCodiceRegione(String codiceRegione) throws CaricatoreRisorsaException {
        return mTerrChiaveValoreResult.getValore(codiceRegione);
    }

    /**
     * Builds a new CaricatoreComuneProvinciaRegione on each call to get the region code, then
     * looks that code up exactly as valoreRegionaleDaCodiceRegione does.
     */
    public double valoreRegionale(String codiceCatastaleComune) throws CaricatoreRisorsaException {
        String codiceRegione = getCodiceRegione(codiceCatastaleComune);
        return mTerrChiaveValoreResult.getValore(codiceRegione);
    }

    private String getCodiceRegione(String codiceCatastaleComune) throws CaricatoreRisorsaException {
        CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();
        return caricatoreComuneProvinciaRegione.getCodiceRegione(codiceCatastaleComune);
    }

    public Map<String,Double> getMappa() {
        return mTerrChiaveValoreResult.getMappa();
    }
}
