/*
 * Defines a normality index that leaves all construction to IndiceNormalitaNE and adds only its
 * own codes, default description and reference threshold.
 */
package zallavo.IDTE.studi2018.motore.calcolo.normalita;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.HashMap;

public class RendGiorNE extends IndiceNormalitaNE {

    public final static String CODICE_INDICE = "KN008";
    public static final String CODICE_INDICE_RICALCOLO = "KR008" ;
    public static final String DESCRIZIONE_DEFAULT = "Rendimento giornaliero";

    public RendGiorNE(Calcolo calcolo, String nomeClasseIndice, String descrizione, VentilatoreIndicatori ventilatoreIndicatori,
                      double coeffMR, double sommaParzialeMaggiorRicavi, HashMap<String, String> mappaMetaDati) throws Exception {
        super(calcolo, nomeClasseIndice, descrizione, ventilatoreIndicatori, coeffMR, sommaParzialeMaggiorRicavi, mappaMetaDati);
        // This runs after the super call, so it reads massimoSogliaVentile as it stands once the
        // parent constructor has finished, and makes that maximum this index's reference
        // threshold.
        sogliaRiferimento = massimoSogliaVentile;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

    /**
     * Reports the KN008 code, not the KR008 recalculation code.
     */
    public String getIdIndice() {
        return CODICE_INDICE;
    }
}
