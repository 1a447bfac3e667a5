package zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.ventili.diretto.SoglieVentiliCodec;

import java.util.ArrayList;
import java.util.List;

public class CaricatoreVentiliDirettoDoppio implements CaricatoreVentili {

    private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;
    /**
     * Costruttore per il caricatore ventili.
     * 
     */
    public CaricatoreVentiliDirettoDoppio(Calcolo calcolo) {
        mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
    }
    
    /**
     * Invoca il caricamento della risorsa relativa alla lista dei ventili dei
     * redditi precedenti della fonte del contribuente.
     * 
     * @param codiceStudio
     *            codice identificativo dello studio da caricare
     * @param codiceRegione
     *            codice identificativo della regione da usare nel caricamento
     *            del dato: nel caso della regione nulla, la risorsa viene
     *            cercata nella directory relativa allo studio, mentre nel caso
     *            sia presente in corrispondenza al codice di una regione, la
     *            risorsa viene della directory relativa alla regione
     * @param isImpresa
     *            flag identificativo dell'impresa
     * @return lista di ventili
     * @throws CaricatoreRisorsaException
     */
     
    public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa) throws CaricatoreRisorsaException {
        String[] files = null;
        // Enterprises load two resources, VENTILI then VENTILI2. Others load only VENTILI. The
        // order of the array fixes the order of the merged list.
        if (isImpresa) {
            files = new String[] { "VENTILI", "VENTILI2" };
        } else {
            files = new String[] { "VENTILI" };
        }
        
        final List<Ventile> listaVentili = new ArrayList<Ventile>();
        final String codiceStudioLowerCase = codiceStudio.toLowerCase();
        
        for (String fileVentile : files) {
            // Each file must yield a non-empty list, otherwise the whole load fails. No partial
            // result is returned.
            final List<Ventile> listaVentiliTemp = caricaVentili(codiceStudioLowerCase, codiceRegione, isImpresa, fileVentile);
            // The lists are concatenated without removing duplicates. Ventili present in both
            // files appear twice.
            listaVentili.addAll(listaVentiliTemp);
        }
        
        return listaVentili;
    }
    
    /**
     * Loads a single resource identified by its key. The full path, including any region
     * directory, comes from the study mapping rather than being built here.
     */
    private List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa, String fileVentile) throws CaricatoreRisorsaException {
        List<Ventile> listaVentili = null;
        // Lower-casing again is harmless because the public method already passes a lower-cased
        // code.
        final String codiceStudioLowerCase = codiceStudio.toLowerCase();
        final String name = mCorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica(codiceStudioLowerCase, codiceRegione, fileVentile);

        InputStreamResourcesService<List<Ventile>> soglieVentiliSvc = new InputStreamResourcesService<List<Ventile>>();
        SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(mCorrispondenzaRisorseStudio);
        try {
            listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
        } catch (ResourceServiceException e) {
            throw new CaricatoreRisorsaException(e);
        }

        if (listaVentili == null || listaVentili.size() == 0) {
            final StringBuilder sbMsg = new StringBuilder("Impossibile caricare la risorsa ");
            sbMsg.append("VENTILI");
            sbMsg.append(" per lo studio ");
            sbMsg.append(codiceStudioLowerCase);
            // The message always says "VENTILI", even when the failing key is VENTILI2.
            throw new CaricatoreRisorsaException(sbMsg.toString());
        }

        return listaVentili;
    }

}
