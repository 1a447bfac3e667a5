/*
 * Has the same structure as the daily index, with its own codes and its own default description.
 */
package zallavo.IDTE.studi2018.motore.calcolo.normalita;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class RendOraNE extends IndiceNormalitaNE {

    public final static String CODICE_INDICE = "KN009";
    public static final String CODICE_INDICE_RICALCOLO = "KR009" ;
    public static final String DESCRIZIONE_DEFAULT = "Rendimento orario";

    public RendOraNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
                     double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
        super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
        // This must follow the super call, so the reference threshold takes massimoSogliaVentile
        // as it stands after the parent constructor.
        sogliaRiferimento = massimoSogliaVentile;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

    /**
     * Returns KN009, never the KR009 recalculation code.
     */
    public String getIdIndice() {
        return CODICE_INDICE;
    }
}
