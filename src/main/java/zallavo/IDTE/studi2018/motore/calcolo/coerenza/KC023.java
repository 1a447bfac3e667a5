/*
 * Computes index KC023, the average commission earned per completed sale deal. It reads the sales
 * revenue and the count of completed sale deals from the ICompravendita view of the calcolo, then
 * stores their ratio with no check.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.ICompravendita;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Provvigione per trattativa conclusa di compravendita
 */
public class KC023 extends Indice {

    public static final String CODICE_INDICE = "KC023";

    public static final String DESCRIZIONE_DEFAULT = "Provvigione per trattativa conclusa di compravendita";

    public KC023(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {

        // Throws ClassCastException if the calcolo does not implement ICompravendita.
        ICompravendita calcoloConCompravendita = (ICompravendita) this.calcolo;

        double ricaviAttivitaCompravendita = calcoloConCompravendita.getRicaviAttivitaCompravendita();
        double trattativeConcluseCompravendita = calcoloConCompravendita.getTrattativeConcluseCompravendita();

        // Not multiplied by 100, so the result is an amount per deal: 50,000 over 10 deals gives
        // 5,000. Zero deals give Infinity or NaN.
        this.valoreCalcolato = ricaviAttivitaCompravendita / trattativeConcluseCompravendita;
    }

    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
