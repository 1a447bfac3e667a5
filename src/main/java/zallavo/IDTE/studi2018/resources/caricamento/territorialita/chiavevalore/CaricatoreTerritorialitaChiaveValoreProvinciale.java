/*
 * Looks up values in a resource keyed by province, starting from a codiceCatastaleComune.
 * valoreProvinciale first maps the municipal code to the province key the file uses, either a
 * province code or a sigla. It then reads mTerrChiaveValoreResult with that key. The mapping
 * loaders are created afresh on every call, so nothing is cached between lookups.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.CaricatoreComuneProvinciaRegione;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;

import java.util.Map;

public class CaricatoreTerritorialitaChiaveValoreProvinciale extends CaricatoreTerritorialitaChiaveValore {


    public CaricatoreTerritorialitaChiaveValoreProvinciale(String file, boolean isFileSpecificoStudio, String codiceStudio, String codiceRegione, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {
        super(file, isFileSpecificoStudio, codiceStudio, codiceRegione, corrispondenzaRisorseStudio);

    }

    public CaricatoreTerritorialitaChiaveValoreProvinciale(String file, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {
        super(file, corrispondenzaRisorseStudio);

    }

    /**
     * The flag must describe how the loaded file is keyed. True sends the province code through
     * CaricatoreProvinciaCodiceSigla to get a sigla; false uses the province code as it is. A
     * wrong flag produces a key from the other scheme.
     */
    public double valoreProvinciale(String codiceCatastaleComune, boolean isProvinciaFileCodificataConSigla) throws CaricatoreRisorsaException {
        String chiaveProvincia = null;

        if(isProvinciaFileCodificataConSigla)
            chiaveProvincia = getSiglaProvincia(codiceCatastaleComune);
        else
            chiaveProvincia = getCodiceProvincia(codiceCatastaleComune);

        return mTerrChiaveValoreResult.getValore(chiaveProvincia);
    }

    /**
     * Performs two lookups in order: municipal code to province code, then province code to sigla.
     */
    private String getSiglaProvincia(String codiceCatastaleComune) throws CaricatoreRisorsaException {
        CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();
        CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla = new CaricatoreProvinciaCodiceSigla();

        String codiceProvincia = caricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastaleComune);
        return caricatoreProvinciaCodiceSigla.getSiglaProvincia(codiceProvincia);
    }

    private String getCodiceProvincia(String codiceCatastaleComune) throws CaricatoreRisorsaException {
        CaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione = new CaricatoreComuneProvinciaRegione();
        return caricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastaleComune);
    }

    /**
     * Exposes the whole parsed map for callers that need every province entry rather than a single
     * lookup.
     */
    public Map<String,Double> getMappa() throws CaricatoreRisorsaException {
        return mTerrChiaveValoreResult.getMappa();
    }
}
