/*
 * Computes index KC013, commission revenue on tickets and other services as a percentage of the
 * intermediated volume net of non-commissionable shares. formulaCA2016_01 casts the calcolo to the
 * ticketing view, reads three amounts and stores the ratio with no check.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IBiglietteriePacchettiServiziTuristici;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Margine d'intermediazione commerciale relativo alla vendita di biglietterie
 * ed altri servizi (al netto delle quote non commissionabili) (%)
 */
public class KC013 extends Indice {

    public static final String CODICE_INDICE = "KC013";

    public static final String DESCRIZIONE_DEFAULT = "Margine d'intermediazione commerciale relativo alla vendita di biglietterie ed altri servizi (al netto delle quote non commissionabili) (%)";

    public KC013(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {

        // Throws ClassCastException if the calcolo does not implement
        // IBiglietteriePacchettiServiziTuristici.
        IBiglietteriePacchettiServiziTuristici calcoloBiglietterie = (IBiglietteriePacchettiServiziTuristici) this.calcolo;

        double ammontareRicaviIntermediazione = calcoloBiglietterie.getAmmontareRicaviIntermediazioneBiglietterieServizi();
        double ammontareVolumeIntermediato = calcoloBiglietterie.getAmmontareVolumeIntermediatoBiglietterieServizi();
        double quoteNonCommissionabili = calcoloBiglietterie.getQuoteNonCommissionabiliSuBiglietteria();

        // The non-commissionable shares are subtracted first: volume 100,000 less 20,000 leaves
        // 80,000, and 8,000*100/80,000 = 10. When the shares equal the volume the denominator is
        // zero, giving Infinity or NaN.
        this.valoreCalcolato = (ammontareRicaviIntermediazione*100) / (ammontareVolumeIntermediato
                                                                                - quoteNonCommissionabili);
    }

    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
