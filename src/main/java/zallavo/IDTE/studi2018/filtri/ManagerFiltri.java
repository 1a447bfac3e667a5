package zallavo.IDTE.studi2018.filtri;

import zallavo.IDTE.studi2018.libreria.common.ApplicationContext;
import zallavo.IDTE.studi2018.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2018.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2018.libreria.gerico.filtri.TipologieFiltri;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe che si occupa dell'applicazione dei filtri. I metodi caricaFiltri*
 * restituiscono le informazioni dei filtri associati al tipo di operazioni che
 * si vuole effettuare; il metodo filtra applica i filtri registrati per una
 * tipologia.
 */
public class ManagerFiltri {

    /**
     * Classe di appoggio che serve a conservare l'informazione del filtro
     */
    public static class FiltroInfo {

        private TipologieFiltri tipologiaFiltro;

        private String className;

        /**
         * Costruttore
         * 
         * @param parTipologiaFiltro tipologia del filtro
         * @param parClassName nome della classe filtro
         */
        public FiltroInfo(TipologieFiltri parTipologiaFiltro, String parClassName) {
            this.tipologiaFiltro = parTipologiaFiltro;
            this.className = parClassName;
        }

        /**
         * @return tipologia del filtro.
         */
        public TipologieFiltri getTipologia() {
            return this.tipologiaFiltro;
        }

        /**
         * @return il nome della classe filtro da istanziare
         */
        public String getClassName() {
            return className;
        }
    }

    /**
     * Istanzia una classe che deve essere per forza "Filtro"
     * 
     * @param className
     *            il nome della classe completo di pacchetto
     * @return il filtro creato
     * @throws CaricamentoFiltriException
     *             in caso di istanziazione non riuscita
     * @throws IllegalArgumentException
     *             se si dimostra che la classe caricata NON e' di tipo filtro
     */
    public Filtro creaIstanzaFiltro(String className) throws CaricamentoFiltriException {
        Class<?> classForName = null;
        try {
            // Class.forName also initializes the class, so its static initializers run here,
            // before the type is checked.
            classForName = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new CaricamentoFiltriException(e);
        }

        Constructor<?> constructor = null;

        try {
            // Only a public no-argument constructor is accepted; a filter class without one fails
            // here with CaricamentoFiltriException.
            constructor = classForName.getConstructor();
        } catch (SecurityException e) {
            throw new CaricamentoFiltriException(e);
        } catch (NoSuchMethodException e) {
            throw new CaricamentoFiltriException(e);
        }

        Object newInstance = null;

        try {
            // Any exception thrown by the filter's constructor arrives wrapped in
            // InvocationTargetException and is wrapped again below.
            newInstance = constructor.newInstance();
        } catch (IllegalArgumentException e) {
            throw new CaricamentoFiltriException(e);
        } catch (InstantiationException e) {
            throw new CaricamentoFiltriException(e);
        } catch (IllegalAccessException e) {
            throw new CaricamentoFiltriException(e);
        } catch (InvocationTargetException e) {
            throw new CaricamentoFiltriException(e);
        }

        // The type is checked only after construction, so a non-Filtro class still has its
        // constructor run before being rejected. This error is unchecked and is not wrapped in
        // CaricamentoFiltriException.
        if (!(newInstance instanceof Filtro)) {
            throw new IllegalArgumentException("La classe indicata non e' di tipo Filtro: " + className);
        }

        return (Filtro) newInstance;

    }

    /**
     * Metodo che esegue il filtro sulla lista di filtri di una tipologia
     * 
     * @param tipologiaFiltro tipologia di filtri da applicare
     * @param params parametri da passare ai vari filtri
     * @throws Exception se un filtro fallisce
     */
    public void filtra(TipologieFiltri tipologiaFiltro, Object... params) throws Exception {
        // A null list means nothing is registered for this type, and the call does nothing.
        List<Filtro> listaFiltri = ApplicationContext.getListaFiltri(tipologiaFiltro);
        if (listaFiltri != null) {
            // Filters run in list order on the same params, so later filters see what earlier ones
            // changed. The first exception stops the remaining filters.
            for (Filtro filtro : listaFiltri) {
                filtro.filtra(params);
            }
        }
    }

    /**
     * Il metodo ritorna la lista di {@link FiltroInfo} dei filtri da
     * applicare per il calcolo delle crisi
     * 
     * @return la lista di {@link FiltroInfo}
     */
    public List<FiltroInfo> caricaFiltriCrisiCalcolo() {
        // A new list is built on each call, so callers may change it freely. Entries keep
        // insertion order.
        List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
        FiltroInfo filtroInfo = null;

        // APPLICAZIONE CRISI
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_ATTIVAZIONE_CORRETTIVI_CRISI,
                "zallavo.IDTE.studi2018.motore.crisi.filtri.calcolo.FiltroCalcoloAttivazioneCorrettiviCrisi");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_IMPOSTA_RICAVI_ANTICRISI_RICALCOLO,
                "zallavo.IDTE.studi2018.motore.crisi.filtri.calcolo.FiltroCalcoloImpostaRicaviAntiCrisiRicalcolo");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_REIMPOSTA_RICAVI_DICHIARATI_IN_RICALCOLO,
                "zallavo.IDTE.studi2018.motore.crisi.filtri.calcolo.FiltroCalcoloReimpostaRicaviDichiaratiInRicalcolo");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CRISI_AGGIUNGI_COPPIE_CODICI_RICAVO_DICHIARATO_RICALCOLATO,
                "zallavo.IDTE.studi2018.motore.crisi.filtri.codicicampo.FiltroCrisiAggiungiCoppieCodiciRicavoDichiaratoRicalcolato");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CRISI_PER_CODICI_CAMPO_RICAVI,
                "zallavo.IDTE.studi2018.motore.crisi.filtri.codicicampo.FiltroCrisiPerCodiciCampoRicavi");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_CRISI_DU_SCORTE_NE_VALORIZZA_PROPRIETA,
                "zallavo.IDTE.studi2018.motore.crisi.filtri.indicine.FiltroDuScorteNEAggiungiCrisiValorizzaProprieta");
        listaFiltriInfo.add(filtroInfo);
        // FINE APPLICAZIONE CRISI
        return listaFiltriInfo;
    }

    /**
     * Metodo che torna la lista dei filtri da applicare alle crisi nel caso di
     * interattivo o di stampa
     * 
     * @return lista dei filtri da applicare
     */
    public List<FiltroInfo> caricaFiltriCrisiInterattivo() {
        // A new list is built on each call. Entries keep the order in which they are added below.
        List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
        FiltroInfo filtroInfo = null;
        // inizio FILTRI generazione esiti visivi

        // ESITI VISIVI
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE,
                "zallavo.IDPC.studi2018.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisi");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_RICALCOLO,
                "zallavo.IDPC.studi2018.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisiRicalcolo");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_CRISI_PANNELLO_ATTESTAZIONE_NON_ADEGUAMENTO,
                "zallavo.IDPC.studi2018.crisi.filtri.esitovisuale.FiltroEsitoCtrlAggiungiCrisiPannelloAttestazioneNonAdeguamento");
        listaFiltriInfo.add(filtroInfo);
        // Filtri per la stampa
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_APPLICAZIONE_CRISI,
                "zallavo.IDPC.studi2018.crisi.filtri.stampa.FiltroCrisiPerStampaApplicazioneCrisi");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_RISULTATI_CRISI,
                "zallavo.IDPC.studi2018.crisi.filtri.stampa.FiltroCrisiPerStampaRisultatiCrisi");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_TERRITORIALITA_CRISI,
                "zallavo.IDPC.studi2018.crisi.filtri.stampa.FiltroCrisiPerStampaTerritorialitaCrisi");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_CONGRUO_PER_EFFETTO_CRISI,
                "zallavo.IDPC.studi2018.crisi.filtri.stampa.FiltroCrisiPerStampaCongruoEffettoCrisi");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_STAMPA_DESCRIZIONE_DU_SCORTE_PER_EFFETTO_CRISI,
                "zallavo.IDPC.studi2018.crisi.filtri.stampa.FiltroCrisiPerStampaDescrizioneDuScorteNE");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CRISI_STAMPA_VALORI_SENZA_CRISI_DUSCORTE_NE,
                "zallavo.IDPC.studi2018.crisi.filtri.stampa.FiltroCrisiPerStampaValoriSenzaCrisiDuScorteNE");
        listaFiltriInfo.add(filtroInfo);
        return listaFiltriInfo;
    }

    /**
     * Metodo che torna la lista di {@link FiltroInfo} per la parte di
     * controlli.
     * 
     * @return la lista dei filtri da applicare
     */
    public List<FiltroInfo> caricaFiltriTelematico() {
        // A new list is built on each call and holds a single entry.
        List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
        FiltroInfo filtroInfo = null;
        // filtri per la generazione dei controlli
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CONTROLLI_ELIMINA_WCV_UG40U_UG69U_UK23U,
                "zallavo.IDTE.studi2018.telematico.filtri.FiltroEliminaWCV");
        listaFiltriInfo.add(filtroInfo);
        return listaFiltriInfo;
    }

    /**
     * Metodo che torna la lista di {@link FiltroInfo} per la parte di calcolo
     * degli Indicatori di normalita'.
     * 
     * @return la lista dei filtri da applicare
     */
    public List<FiltroInfo> caricaFiltriModificaElencoNormalitaEliminaVbsNE() {
        // A new list is built on each call and holds a single entry.
        List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
        FiltroInfo filtroInfo = null;
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_CALCOLO_ELENCO_INE_ELIMINA_VBS_NE,
                "zallavo.IDSV.studi2018.test5000.filtri.FiltroModificaElencoIndicatoriNormalitaEliminaVbsNE");
        listaFiltriInfo.add(filtroInfo);
        return listaFiltriInfo;
    }

    // INIZIO PARTE FILTRI ESECUZIONE INTERATTIVO
    /**
     * Caricamento dei filtri per il caso interattivo
     * 
     * @return la lista dei filtri da applicare
     */
    public List<FiltroInfo> caricaFiltriInterattivo() {
        // A new list is built on each call. Entries keep the order in which they are added below.
        List<FiltroInfo> listaFiltriInfo = new ArrayList<FiltroInfo>();
        FiltroInfo filtroInfo = null;

        // The crisis-field filter is registered first, ahead of the visual-outcome filters.
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_AZZERA_CAMPI_CRISI,
                "zallavo.IDPC.studi2018.filtri.campicrisi.FiltroAzzeraCampiCrisi");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_COERENZA,
                "zallavo.IDPC.studi2018.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloCoerenza");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_NORMALITA,
                "zallavo.IDPC.studi2018.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloNormalita");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_PANNELLO_RICALCOLO,
                "zallavo.IDPC.studi2018.filtri.esitovisuale.FiltroEsitoCtrlCorreggiPannelloRicalcolo");
        listaFiltriInfo.add(filtroInfo);
        filtroInfo = new FiltroInfo(TipologieFiltri.FILTRO_ESITO_VISUALE_AGGIUNGI_RIMANENZE_FINALI_DURATA_DELLE_SCORTE_REFRESH_RICALCOLO,
                "zallavo.IDPC.studi2018.filtri.esitovisuale.FiltroEsitoCtrlCorreggiRefreshRicalcolo");
        listaFiltriInfo.add(filtroInfo);

        return listaFiltriInfo;
    }

    // FINE PARTE FILTRI ESECUZIONE INTERATTIVO

}
