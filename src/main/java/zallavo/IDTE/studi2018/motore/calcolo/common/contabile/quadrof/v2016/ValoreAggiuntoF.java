/*
 * Computes a value-added figure from the filing's revenue and cost formulas. The constructor takes
 * six formula objects from the Calcolo once. getValoreAggiunto then asks each for one amount and
 * combines them. No field is read from posizione here, so init is empty. ValoreAggiuntoCostruzioni
 * extends this result with a stock adjustment.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IValoreAggiunto;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAltriComponentiNegativi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IOneriDiversiDiGestione;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;

import java.util.Hashtable;

public class ValoreAggiuntoF extends CalcoloDiGerico implements IValoreAggiunto {

    private IRicavi mFormuleRicavi;
    private IAggi mFormuleAggi;
    private ICosti mFormuleCosti;
    private ICvProd mFormuleCvProd;
    private IOneriDiversiDiGestione mFormuleOneriDiversiDiGestione;
    private IAltriComponentiNegativi mFormuleAltriComponentiNegativi;

    public ValoreAggiuntoF(Hashtable posizione, Calcolo calcolo) throws Exception {
        super(posizione);

        // The references are captured at construction. The Calcolo getters must therefore already
        // return their objects when this runs, and a null one only shows up later as a
        // NullPointerException inside getValoreAggiunto.
        mFormuleRicavi = calcolo.getRicavi();
        mFormuleAggi = calcolo.getAggi();
        mFormuleCosti = calcolo.getCosti();
        mFormuleCvProd = calcolo.getCvProd();
        mFormuleOneriDiversiDiGestione = calcolo.getOneriDiversiDiGestione();
        mFormuleAltriComponentiNegativi = calcolo.getAltriComponentiNegativi();
    }

    @Override
    protected void init(Hashtable posizione) throws Exception {

    }

    public double getValoreAggiunto() {

        double Ricavi = mFormuleRicavi.getRicavi();
        double AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio = mFormuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
        double CVPROD_POS_EURO = mFormuleCvProd.getCVPROD_POS_EURO();
        double SpesePerAcquistiDiServizi = mFormuleCosti.getSpesePerAcquistoDiServizi();
        double AltriCostiPerServizi = mFormuleCosti.getAltriCostiPerServizi();
        double OneriDiversiDiGestione = mFormuleOneriDiversiDiGestione.getOneriDiversiDiGestione();
        double AltriComponentiNegativiAlNettoDegliUtiliAgliAssociati = mFormuleAltriComponentiNegativi.getAltriComponentiNegativiAlNettoDegliUtiliAgliAssociati();

        // Revenue plus aggi, minus production cost and four cost groups. For example, 1000 + 50 -
        // 400 - 100 - 50 - 30 - 20 = 450.
        double valoreAggiunto = Ricavi +
                AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio -
                CVPROD_POS_EURO -
                SpesePerAcquistiDiServizi -
                AltriCostiPerServizi -
                OneriDiversiDiGestione -
                AltriComponentiNegativiAlNettoDegliUtiliAgliAssociati;

        return valoreAggiunto;
    }

}
