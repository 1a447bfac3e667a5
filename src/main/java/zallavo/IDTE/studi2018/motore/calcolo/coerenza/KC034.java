/*
 * Computes index KC034, daily yield: the fees for the working days of the year divided by the
 * number of those days. It reads both from the IGiornateAnnueLavorate view of the calcolo and
 * stores the ratio with no check.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IGiornateAnnueLavorate;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Resa giornaliera
 */
public class KC034 extends Indice {

    public static final String CODICE_INDICE = "KC034";

    public static final String DESCRIZIONE_DEFAULT = "Resa giornaliera";

    public KC034(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {

        // Throws ClassCastException if the calcolo does not implement IGiornateAnnueLavorate.
        IGiornateAnnueLavorate calcoloConGiornateAnnueLavorate = (IGiornateAnnueLavorate) this.calcolo;

        double compensiGiornateAnnueLavorate = calcoloConGiornateAnnueLavorate.getCompensiGiornateAnnueLavorate();
        double giornateAnnueLavorate = calcoloConGiornateAnnueLavorate.getGiornateAnnueLavorate();

        // Example: 44,000 of fees over 220 days gives 200 per day. Zero days give Infinity or NaN.
        this.valoreCalcolato = compensiGiornateAnnueLavorate / giornateAnnueLavorate;
    }

    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
