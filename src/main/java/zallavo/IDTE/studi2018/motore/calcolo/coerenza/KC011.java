/*
 * Computes index KC011, kilograms caught per unit of fishing effort, from the IPescato view of the
 * calcolo; formulaCA2016_01 stores the value with no check.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPescato;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Chili di pescato su sforzo di pesca
 */
public class KC011 extends Indice {

    public static final String CODICE_INDICE = "KC011";

    public static final String DESCRIZIONE_DEFAULT = "Chili di pescato su sforzo di pesca";

    public KC011(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {

        // Throws ClassCastException unless the calcolo implements IPescato, so this formula works
        // only for calcoli that carry catch data.
        IPescato calcoloConPescato = (IPescato) this.calcolo;

        double quantitaPescato = calcoloConPescato.getQuantitaPescato();
        double unitaAdibitePesca = calcoloConPescato.getUnitaAdibitePesca();
        double giorniEffettiviPesca = calcoloConPescato.getGiorniEffettiviPesca();

        // Effort is units times actual fishing days: 6,000 kg with 2 units over 150 days gives
        // 6,000/300 = 20. A zero in either factor gives Infinity or NaN.
        this.valoreCalcolato = quantitaPescato / (unitaAdibitePesca * giorniEffettiviPesca);
    }

    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
