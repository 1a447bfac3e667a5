/*
 * Computes index KC024, the average commission earned per completed residential or industrial
 * rental deal. It reads the rental revenue and the count of completed rental deals from the
 * ILocazioneResidenzialeIndustriale view of the calcolo and stores their ratio without a check.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.ILocazioneResidenzialeIndustriale;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC024 extends Indice {

    public static final String CODICE_INDICE = "KC024";

    public static final String DESCRIZIONE_DEFAULT = "Provvigione per trattativa conclusa di locazione residenziale e industriale";

    public KC024(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {

        // Throws ClassCastException if the calcolo does not implement
        // ILocazioneResidenzialeIndustriale.
        ILocazioneResidenzialeIndustriale calcoloConLocazione = (ILocazioneResidenzialeIndustriale) this.calcolo;

        double ricaviAttivitaLocazione = calcoloConLocazione.getRicaviLocazioneResidenzialeIndustriale();
        double trattativeConcluseLocazione = calcoloConLocazione.getTrattativeConcluseLocazioneResidenzialeIndustriale();

        // A plain ratio, not a percentage: 24,000 over 8 deals gives 3,000. Zero deals give
        // Infinity or NaN.
        this.valoreCalcolato = ricaviAttivitaLocazione / trattativeConcluseLocazione;
    }

    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
