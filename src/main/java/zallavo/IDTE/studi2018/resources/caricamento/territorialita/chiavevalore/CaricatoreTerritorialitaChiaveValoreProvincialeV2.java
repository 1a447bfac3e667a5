/*
 * Performs the same province-keyed lookup as CaricatoreTerritorialitaChiaveValoreProvinciale, but
 * the municipal-to-province mapping comes from an ICaricatoreComuneProvinciaRegione supplied by
 * the caller. The class can also be used through ICaricatoreTerritorialitaChiaveValoreProvinciale.
 * The base constructor loads the resource before the mapping field is set, so the mapping is only
 * touched later, inside valoreProvinciale.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.ICaricatoreComuneProvinciaRegione;

import java.util.Map;

public class CaricatoreTerritorialitaChiaveValoreProvincialeV2 extends CaricatoreTerritorialitaChiaveValore implements ICaricatoreTerritorialitaChiaveValoreProvinciale {

    /**
     * Injected at construction and shared by all lookups. If null is passed, the first
     * valoreProvinciale call throws NullPointerException.
     */
    private ICaricatoreComuneProvinciaRegione mCaricatoreComuneProvinciaRegione;

    public CaricatoreTerritorialitaChiaveValoreProvincialeV2(String file, ICaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione, boolean isFileSpecificoStudio, String codiceStudio, String codiceRegione, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {
        super(file, isFileSpecificoStudio, codiceStudio, codiceRegione, corrispondenzaRisorseStudio);
        mCaricatoreComuneProvinciaRegione = caricatoreComuneProvinciaRegione;
    }

    public CaricatoreTerritorialitaChiaveValoreProvincialeV2(String file, ICaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {
        super(file, corrispondenzaRisorseStudio);
        mCaricatoreComuneProvinciaRegione = caricatoreComuneProvinciaRegione;
    }
    
    /**
     * With the flag true, the province code is converted to a sigla through a freshly built
     * CaricatoreProvinciaCodiceSigla; with the flag false, the province code itself is the key.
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
     * Only the province-code step uses the injected mapping; the sigla step still creates its own
     * loader on each call.
     */
    private String getSiglaProvincia(String codiceCatastaleComune) throws CaricatoreRisorsaException {

        CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla = new CaricatoreProvinciaCodiceSigla();
        String codiceProvincia = mCaricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastaleComune);
        return caricatoreProvinciaCodiceSigla.getSiglaProvincia(codiceProvincia);
    }

    private String getCodiceProvincia(String codiceCatastaleComune) throws CaricatoreRisorsaException {
        return mCaricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastaleComune);
    }

    public Map<String,Double> getMappa() throws CaricatoreRisorsaException {
        return mTerrChiaveValoreResult.getMappa();
    }
}
