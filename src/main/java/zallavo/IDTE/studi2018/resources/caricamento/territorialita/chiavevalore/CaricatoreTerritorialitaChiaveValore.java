/*
 * Loads a two-column key/value resource into a TerrChiaveValoreResult once, at construction, so
 * that subclasses can query it. Each constructor first turns a symbolic name into a file path
 * through TerritorialitaService. caricaResult then reads that path through
 * InputStreamResourcesService, using a TerrChiaveValoreCodec built from the separator and the key
 * and value column indexes. The parsed result is kept in mTerrChiaveValoreResult, which subclasses
 * read directly.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.motore.calcolo.territorialita.TerritorialitaService;
import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.TerrChiaveValoreCodec;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.TerrChiaveValoreResult;

public abstract class CaricatoreTerritorialitaChiaveValore {

    /**
     * Package-private so subclasses can read it. Whichever constructor runs assigns it exactly
     * once, so it is set before any subclass method can use it.
     */
    TerrChiaveValoreResult mTerrChiaveValoreResult;

    /**
     * Resolves the path using the study code and region code as well. Parsing is always done with
     * separator ";", key column 0 and value column 1; this constructor has no variant that takes
     * other columns.
     */
    public CaricatoreTerritorialitaChiaveValore(String nomeSimbolico, boolean isFileSpecificoStudio, String codiceStudio, String codiceRegione, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {
        TerritorialitaService territorialitaSvc = new TerritorialitaService();
        String file = territorialitaSvc.getPath(corrispondenzaRisorseStudio, nomeSimbolico, isFileSpecificoStudio, codiceStudio, codiceRegione);
        mTerrChiaveValoreResult = caricaResult(file, ";", 0, 1);
    }

    public CaricatoreTerritorialitaChiaveValore(String nomeSimbolico, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {
        this(nomeSimbolico, ";", 0, 1, corrispondenzaRisorseStudio);
    }

    /**
     * Resolves the path from the symbolic name alone, then parses with the given separator and
     * column indexes.
     */
    public CaricatoreTerritorialitaChiaveValore(String nomeSimbolico, String splittingToken, int indiceColonnaChiave, int indiceColonnaValore, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws CaricatoreRisorsaException {
        TerritorialitaService territorialitaSvc = new TerritorialitaService();
        String file = territorialitaSvc.getPath(corrispondenzaRisorseStudio, nomeSimbolico);
        mTerrChiaveValoreResult = caricaResult(file, splittingToken, indiceColonnaChiave, indiceColonnaValore);
    }

    private TerrChiaveValoreResult caricaResult(String file, String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) throws CaricatoreRisorsaException{
        InputStreamResourcesService<TerrChiaveValoreResult> isResService = new InputStreamResourcesService<>();
        TerrChiaveValoreCodec codec = new TerrChiaveValoreCodec(splittingToken, indiceColonnaChiave, indiceColonnaValore);

        TerrChiaveValoreResult result = null;

        // Any ResourceServiceException is rethrown wrapped in CaricatoreRisorsaException, so the
        // constructors only declare that one type, and no partial result is stored.
        try {
            result = isResService.getResource(file, codec);
        } catch(ResourceServiceException e) {
            throw new CaricatoreRisorsaException(e);
        }

        return result;
    }
}
