/*
 * Computes index KC019, gross margin as a percentage of revenue plus commissions on goods sold for
 * a commission. formulaCA2016_01 takes the margin, revenue and commission helpers from the
 * calcolo, so no cast is involved, and stores the ratio without a check.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * Margine lordo sui ricavi
 */
public class KC019 extends Indice {

    public static final String CODICE_INDICE = "KC019";

    public static final String DESCRIZIONE_DEFAULT = "Margine lordo sui ricavi";

    public KC019(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
        super(calcolo, descrizione, ventilatore, mappaMetaDati);
    }

    public void formulaCA2016_01() throws Exception {

        IMargine margine = this.calcolo.getMargine();
        IRicavi formuleRicavi = this.calcolo.getRicavi();
        IAggi formuleAggi = this.calcolo.getAggi();

        // The margin helper is given the calcolo itself to work from.
        double MargineLordo = margine.calcolaMargineLordo(this.calcolo);
        double Ricavi = formuleRicavi.getRicavi();
        double AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio = formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();

        // Commissions are added to revenue in the denominator: margin 30,000 on revenue 90,000
        // plus commissions 10,000 gives 3,000,000/100,000 = 30. A zero sum gives Infinity or NaN.
        this.valoreCalcolato = (MargineLordo * 100) / (Ricavi + AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio);
    }

    public String getCodiceIndice() {
        return CODICE_INDICE;
    }

    @Override
    String getDescrizioneDefault() {
        return DESCRIZIONE_DEFAULT;
    }

}
