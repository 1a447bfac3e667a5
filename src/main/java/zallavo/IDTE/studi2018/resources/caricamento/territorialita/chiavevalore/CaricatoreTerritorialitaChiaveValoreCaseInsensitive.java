/*
 * Loads a key/value resource with the case-insensitive codec variant and exposes the parsed
 * TerrChiaveValoreResultCaseInsensitive through getResult. Unlike the territoriality base loader,
 * it takes a file path directly and does no symbolic-name resolution; the path goes straight to
 * InputStreamResourcesService.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.TerrChiaveValoreCodecCaseInsensitive;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.TerrChiaveValoreResultCaseInsensitive;

public class CaricatoreTerritorialitaChiaveValoreCaseInsensitive {

    TerrChiaveValoreResultCaseInsensitive mTerrChiaveValoreResult;

    public CaricatoreTerritorialitaChiaveValoreCaseInsensitive(String file) throws CaricatoreRisorsaException {
        // These defaults match the base loader: separator ";", key column 0, value column 1.
        this(file, ";", 0,1);
    }

    public CaricatoreTerritorialitaChiaveValoreCaseInsensitive(String file, String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) throws CaricatoreRisorsaException {
        mTerrChiaveValoreResult = caricaResult(file, splittingToken, indiceColonnaChiave, indiceColonnaValore);
    }

    private TerrChiaveValoreResultCaseInsensitive caricaResult(String file, String splittingToken, int indiceColonnaChiave, int indiceColonnaValore) throws CaricatoreRisorsaException{
        InputStreamResourcesService<TerrChiaveValoreResultCaseInsensitive> isResService = new InputStreamResourcesService<>();
        TerrChiaveValoreCodecCaseInsensitive codec = new TerrChiaveValoreCodecCaseInsensitive(splittingToken, indiceColonnaChiave, indiceColonnaValore);

        TerrChiaveValoreResultCaseInsensitive result = null;

        // A ResourceServiceException is wrapped in CaricatoreRisorsaException; otherwise whatever
        // getResource returns is stored unchanged.
        try {
            result = isResService.getResource(file, codec);
        } catch(ResourceServiceException e) {
            throw new CaricatoreRisorsaException(e);
        }

        return result;
    }

    /**
     * Returns the result built in the constructor, the same instance on every call.
     */
    public TerrChiaveValoreResultCaseInsensitive getResult() {
        return mTerrChiaveValoreResult;
    }
}
