/*
 * Computes index KC038, declared fees, revenue and commissions per riunito, with the riunito count
 * multiplied by the months weighting of the calcolo; the value is stored without a check.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IRiunito;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Resa del riunito
 */
public class KC038 extends Indice {

    public static final String CODICE_INDICE = "KC038";

    public static final String DESCRIZIONE_DEFAULT = "Resa del riunito";

    public KC038(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {
        double pond = this.calcolo.getPonderazioneMesi();

        double CompensiRicaviAggiDichiarati = this.calcolo.getCompensiRicaviAggiDichiarati();

        // The cast sits inside this statement, so a calcolo that does not implement IRiunito
        // throws ClassCastException here.
        double Riunito = ((IRiunito) this.calcolo).getRiunito();

        // Example: 120,000 with 2 riuniti and weighting 1 gives 60,000; a zero count or weighting
        // gives Infinity or NaN.
        this.valoreCalcolato = CompensiRicaviAggiDichiarati / (Riunito * pond);
    }

    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
