/*
 * Adapts the value-added figure to construction studies. It takes the result of ValoreAggiuntoF
 * and removes the change in product stocks, using the stock object the Calcolo already holds.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.costruzioni;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.ValoreAggiuntoF;

import java.util.Hashtable;

public class ValoreAggiuntoCostruzioni extends ValoreAggiuntoF {

    private IRimanenzeEsistenzeProdotti mFormuleRimanenzeEsistenzeProdotti;

    public ValoreAggiuntoCostruzioni(Hashtable posizione, Calcolo calcolo) throws Exception {
        super(posizione, calcolo);
        mFormuleRimanenzeEsistenzeProdotti = calcolo.getRimanenzeEsistenzeProdotti();
    }

    @Override
    public double getValoreAggiunto() {

        double Esistenze_iniziali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
        double Rimanenze_finali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();

        // Opening minus closing is subtracted. With a base of 450, an opening value of 110 and a
        // closing value of 85, the result is 450 - 25 = 425.
        double valoreAggiunto = super.getValoreAggiunto() - (Esistenze_iniziali_costr_euro - Rimanenze_finali_costr_euro);

        return valoreAggiunto;
    }


}
