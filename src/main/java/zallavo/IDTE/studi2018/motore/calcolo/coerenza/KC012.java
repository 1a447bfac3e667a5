/*
 * Computes index KC012, commission revenue as a percentage of the sales volume of tour packages
 * and travel services. formulaCA2016_01 casts the calcolo to the package-intermediation view,
 * reads the two amounts and stores the ratio without any further check.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IIntermediazionePacchettiServiziTuristici;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Margine d'intermediazione commerciale relativo alla vendita di pacchetti e
 * servizi turistici (%)
 */
public class KC012 extends Indice {

    public static final String CODICE_INDICE = "KC012";

    public static final String DESCRIZIONE_DEFAULT = "Margine d'intermediazione commerciale relativo alla vendita di pacchetti e servizi turistici (%)";

    public KC012(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {

        // Throws ClassCastException if the calcolo does not implement
        // IIntermediazionePacchettiServiziTuristici.
        IIntermediazionePacchettiServiziTuristici calcoloIntermediazionePacchetti = (IIntermediazionePacchettiServiziTuristici) this.calcolo;

        double ammontareRicaviIntermediazione = calcoloIntermediazionePacchetti.getAmmontareRicaviIntermediazioneVenditaPacchettiServiziTuristici();
        double ammontareVolumeVendita = calcoloIntermediazionePacchetti.getAmmontareVolumeVenditaPacchettiServiziTuristici();

        // Multiplication comes before division: 15,000 of commission revenue on 100,000 of volume
        // gives 1,500,000/100,000 = 15. A zero volume gives Infinity or NaN.
        this.valoreCalcolato = ammontareRicaviIntermediazione * 100 / ammontareVolumeVendita;
    }

    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
