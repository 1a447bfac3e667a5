package zallavo.IDTE.studi2018.telematico.parametri.studi;

import zallavo.IDTE.studi2018.gerico.utility.CreaChiave;
import zallavo.IDTE.studi2018.telematico.common.GericoTelemConstants;
import zallavo.IDTE.studi2018.telematico.parametri.anomalie.Anomalia;
import zallavo.IDTE.studi2018.telematico.parametri.anomalie.ControlloFormaleException;
import zallavo.IDTE.studi2018.telematico.parametri.campi.CodAttModel;
import zallavo.IDTE.studi2018.telematico.parametri.campi.CodFiscModel;
import zallavo.IDTE.studi2018.telematico.parametri.campi.RangeNumericModel;
import zallavo.IDTE.studi2018.telematico.parametri.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2018.telematico.parametri.modelSession.Posizione;
import zallavo.IDTE.studi2018.telematico.parametri.utility.MetodiUtili;

import it.zallavo.entrate.sco.modRedditi2018.ColloquioUnico;

import java.util.List;
import java.util.Vector;

/** Classe di controllo dei record Parametri (tipo U):
 * <ul>
 * <li>Controlli formali sui dati identificativi del record (codice fiscale,
 * modello, codici di attivita', tipologia del contribuente)</li>
 * <li>Controllo concordanza dati contenuti nei campi della corretta istanza di
 * parametri con quelli presenti nella dichiarazione UNICO (in
 * modo tollerativo).</li>
 * <li>Controllo delle percentuali del codice di attivita' primario rispetto
 * a quelle dei codici di attivita' secondari</li>
 * </ul>
 *
 */
public class ModSettorePerParametri {

    private Vector v_anomalie = null;

    /**
     * Flag di non-conformita'.
     */
    private boolean nonConforme_U = false;

    /**
     * Oggetto Posizione per la gestione e memorizzazione di una dichiarazione
     * Parametri.
     */
    Posizione posizione = null;

    /**
     * Contatore delle posizioni Parametri elaborate.
     */
    private int cont_posizioni_param = 0;

    public boolean stampaMsg = false;

    private static boolean presenza_ST = false;

    public boolean test5000 = false;

    public boolean testInvisibile = false;

    /**
     * Nome del file di calcolo.
     */
    public String nomeFile_Calcolo = "OutputCalcolo.txt";

    /**
     * Nome del file di calcolo delle dichiarazioni.
     */
    public String nomeFile_CalcoloDich = "OutputCalcoloDich.txt";

    public zallavo.IDTE.studi2018.studi.AreaColloquioStudi areaColloquioStudi;
    private ColloquioUnico colloquioUnico;
    private boolean attivaControlliDichStudi = true;

    /**
     * Costruisce messaggio di errore per i confronti con tolleranza del
     * tipo campo modello dichiarazione/campo modello studi.
     *
     * @param nome_campo_dich
     *            * nome del campo dei modelli della dichiarazione
     * @param val_campo_dich
     *            * valore del campo del modello della dichiarazione
     * @param nome_campo_studi
     *            * nome del campo del modello studi
     * @param val_campo_studi
     *            * valore del campo del modello studi
     * @return stringa di errore
     */
    private String costruisci_msg_err(String nome_campo_dich, long val_campo_dich, String nome_campo_studi,
            String val_campo_studi) {
        String campiErrore = "";
        // Fields are separated by "*" in the order: declaration field name, declaration value,
        // studio field name, studio value.
        campiErrore = nome_campo_dich + "*" + String.valueOf(val_campo_dich) + "*" + nome_campo_studi + "*"
                + val_campo_studi;
        return campiErrore;

    }

    /**
     * Shorter form, value of the declaration and value of the studio joined by "&", used when the
     * anomaly code alone identifies the fields.
     */
    private String costruisci_msg_err(long val_campo_dich, String val_campo_studi) {
        StringBuilder sbCampiErrore = new StringBuilder();
        sbCampiErrore.append(String.valueOf(val_campo_dich));
        sbCampiErrore.append("&");
        sbCampiErrore.append(val_campo_studi);
        return sbCampiErrore.toString();
    }

    /**
     * Esegue i controlli sulle percentuali di attivita' e, se attivi, i
     * controlli di coerenza con la dichiarazione.
     *
     * @param posizione
     *            istanza dello studio
     */
    private void eseguiControlliAggiuntiviParametri(Posizione posizione) {

        // The percentage check always runs; the checks against the declaration can be switched off
        // through attivaControlliDichStudi.
        verifica_PercentualiAttivitaParametri(posizione);
        if (attivaControlliDichStudi) {
            verifica_UnicoParametri(posizione);
            verificaPresenzaSezIV(posizione);
        }
    }

    /**
     * Restituisce la data di release del prodotto.
     *
     * @return String
     */
    public static String getDataVersione() {
        return "07062018";
    }

    /**
     * Restituisce la descrizione della versione corrente.
     *
     * @return String
     */
    public static String getDescrizione() {
        return " Studi di Settore  vers. 1.0.1 del 07/06/2018";
    }

    /**
     * Restituisce il flag di presenza di record di tipo ST.
     *
     * @return true se lo ha rilevato.
     */
    public static boolean getPresenza_ST() {
        return presenza_ST;
    }

    /**
     * Restituisce il valore double di un campo.
     *
     * @param p
     *            posizione a cui appartiene il campo del quale si vuole estrarre
     *            il valore.
     * @param codiceCampo
     *            codice del campo del quale si vuole estrarre il valore.
     * @return valore del campo cercato.
     */
    private double getValoreCampo(Posizione p, String codiceCampo) {

        return Double.valueOf(p.getCampo(codiceCampo).getValue());
    }

    /**
     * Restituisce la versione corrente.
     *
     * @return String
     */
    public static String getVersione() {
        return "010001";
    }

    /**
     * Stampa l'anomalia corrispondente al confronto dei valori tra la
     * dichiarazione e gli allegati UNICO con i valori relativi allo Studio.
     *
     * @param key_studio
     *            * chiave identificativa dello studio da considerare
     * @param nome_campo_studi
     *            * nome del campo del modello studi non coerente
     * @param valore_campo_studi
     *            * valore del campo del modello studi non coerente
     * @param tipo_reddito
     *            * tipo di reddito dello studio
     */
    private void stampaAnomalia_UnicoParametri(ChiaveStudio key_studio, String nome_campo_studi,
            String valore_campo_studi, int tipo_reddito) {
        String campi = "";

        // Anomalies are recorded only for tipo reddito 2; any other value returns without adding
        // anything.
        if (tipo_reddito == 2) {
            if (nome_campo_studi.equalsIgnoreCase("P03601")) {
                // The declaration line quoted in the message depends on modello and regime;
                // combinations not listed add no anomaly even though the comparison failed.
                if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_SC) {
                    campi = costruisci_msg_err("RF12 col.1", colloquioUnico.getAdeguamento_unico(), nome_campo_studi,
                            valore_campo_studi);
                    v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                } else if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_PF) {
                    if (colloquioUnico.getRegime_F() == GericoTelemConstants.REG_SEMPLIFICATA) {
                        campi = costruisci_msg_err("RG5 col.1", colloquioUnico.getAdeguamento_unico(), nome_campo_studi,
                                valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                    } else if (colloquioUnico.getRegime_F() == GericoTelemConstants.REG_ORDINARIA) {
                        campi = costruisci_msg_err("RF12 col.1", colloquioUnico.getAdeguamento_unico(),
                                nome_campo_studi, valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                    }
                } else if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_SP) {
                    if (colloquioUnico.getRegime_F() == GericoTelemConstants.REG_SEMPLIFICATA) {
                        campi = costruisci_msg_err("RG5 col.1", colloquioUnico.getAdeguamento_unico(), nome_campo_studi,
                                valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                    } else if (colloquioUnico.getRegime_F() == GericoTelemConstants.REG_ORDINARIA) {
                        campi = costruisci_msg_err("RF12 col.1", colloquioUnico.getAdeguamento_unico(),
                                nome_campo_studi, valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                    }
                }

            } else if (nome_campo_studi.equalsIgnoreCase("P04701")) {

                // For P04701 the anomaly code, not the message, carries the context: 429 for
                // regime 1, 430 for regime 2, 433 for modello 3.
                if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_PF) {
                    if (colloquioUnico.getRegime_F() == GericoTelemConstants.REG_SEMPLIFICATA) {
                        campi = costruisci_msg_err(colloquioUnico.getReddito_unico(), valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "429", campi));
                    } else if (colloquioUnico.getRegime_F() == GericoTelemConstants.REG_ORDINARIA) {
                        campi = costruisci_msg_err(colloquioUnico.getReddito_unico(), valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "430", campi));
                    }
                } else if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_SP) {
                    if (colloquioUnico.getRegime_F() == GericoTelemConstants.REG_SEMPLIFICATA) {
                        campi = costruisci_msg_err(colloquioUnico.getReddito_unico(), valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "429", campi));
                    } else if (colloquioUnico.getRegime_F() == GericoTelemConstants.REG_ORDINARIA) {
                        campi = costruisci_msg_err(colloquioUnico.getReddito_unico(), valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "430", campi));
                    }
                } else if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_SC) {
                    campi = costruisci_msg_err(colloquioUnico.getReddito_unico(), valore_campo_studi);
                    v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "433", campi));
                }

            }

            else if (nome_campo_studi.equalsIgnoreCase("P00101") || nome_campo_studi.equalsIgnoreCase("P00301")
                    || nome_campo_studi.equalsIgnoreCase("P00501") || nome_campo_studi.equalsIgnoreCase("P00701")
                    || nome_campo_studi.equalsIgnoreCase("P00901")) {
                // The inventory and cost fields are reported only for modello 1 or 2 under regime
                // 1; other combinations stay silent.
                if ((colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_PF || colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_SP)
                        && colloquioUnico.getRegime_F() == GericoTelemConstants.REG_SEMPLIFICATA) {

                    if (nome_campo_studi.equalsIgnoreCase("P00101")) {

                        if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_PF) {
                            campi = costruisci_msg_err("RG13 col.1", colloquioUnico.getEsistenze_unico(),
                                    nome_campo_studi, valore_campo_studi);
                        } else if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_SP) {
                            campi = costruisci_msg_err("RG13 col.1", colloquioUnico.getEsistenze_unico(),
                                    nome_campo_studi, valore_campo_studi);
                        }
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                    } else if (nome_campo_studi.equalsIgnoreCase("P00301")) {

                        if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_PF) {
                            campi = costruisci_msg_err("RG13 col.2", colloquioUnico.getEsistenzeUA_unico(),
                                    nome_campo_studi, valore_campo_studi);
                        } else if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_SP) {
                            campi = costruisci_msg_err("RG13 col.2", colloquioUnico.getEsistenzeUA_unico(),
                                    nome_campo_studi, valore_campo_studi);
                        }

                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                    } else if (nome_campo_studi.equalsIgnoreCase("P00501")) {

                        campi = costruisci_msg_err("RG38 col.2", colloquioUnico.getRimanenze_unico(), nome_campo_studi,
                                valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                    } else if (nome_campo_studi.equalsIgnoreCase("P00701")) {

                        campi = costruisci_msg_err("RG38 col.3", colloquioUnico.getRimanenzeUA_unico(),
                                nome_campo_studi, valore_campo_studi);
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                    } else if (nome_campo_studi.equalsIgnoreCase("P00901")) {

                        if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_PF) {

                            campi = costruisci_msg_err("RG15", colloquioUnico.getCosti_unico(), nome_campo_studi,
                                    valore_campo_studi);

                        } else if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_SP) {

                            campi = costruisci_msg_err("RG15", colloquioUnico.getCosti_unico(), nome_campo_studi,
                                    valore_campo_studi);
                        }
                        v_anomalie.addElement(new Anomalia(key_studio, "U", "anomalia", "961", campi));
                    }

                }
            }
        }

    }

    /**
     * Verifica delle percentuali attribuite al codice dell'attivita'
     * principale con quelle assegnate agli altri codici di attivita':
     * - percentuale di un'attivita' secondaria maggiore o uguale a quella
     * dell'attivita' primaria;
     * - somma delle percentuali di attivita' > 100%.
     *
     * @param p
     *            istanza dello studio
     */

    private void verifica_PercentualiAttivitaParametri(Posizione p) {
        // The primary percentage is only placed into the position for tipo reddito 2, which is
        // also the only case in which this check runs.
        double percCodAttPrimario = getValoreCampo(p, "PercAtt2007");

        double p48 = getValoreCampo(p, "P04802");
        double p49 = getValoreCampo(p, "P04902");
        double p50 = getValoreCampo(p, "P05002");
        double p51 = getValoreCampo(p, "P05102");

        // A zero secondary percentage means no secondary activity and is skipped, so equality with
        // a zero primary does not raise 180.
        if (p48 > 0 && p48 >= percCodAttPrimario) {
            v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "180", "P04802"));
        }
        if (p49 > 0 && p49 >= percCodAttPrimario) {
            v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "180", "P04902"));
        }
        if (p50 > 0 && p50 >= percCodAttPrimario) {
            v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "180", "P05002"));
        }
        if (p51 > 0 && p51 >= percCodAttPrimario) {
            v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "180", "P05102"));
        }

        // The 100 limit is in percentage points; e.g. primary 60 with secondaries 30 and 20 sums
        // to 110 and raises 179 once, not per field.
        if (percCodAttPrimario + p48 + p49 + p50 + p51 > 100) {
            v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "179"));
        }
    }

    /**
     * Verifica la presenza del Quadro IV nella dichiarazione (Sezione IV per
     * modelli 2018).
     *
     * @param p
     *            istanza dello studio
     */
    private void verificaPresenzaSezIV(Posizione p) {
        String listaCampi = "";

        // Only modello 1 needs at least one of P37 to P47 filled; all other models only require
        // P47 to be non-zero.
        if (colloquioUnico.getModello_F() == GericoTelemConstants.MODELLO_PF) {

            double p37 = getValoreCampo(p, "P03701");
            double p38 = getValoreCampo(p, "P03801");
            double p39 = getValoreCampo(p, "P03901");
            double p40 = getValoreCampo(p, "P04001");
            double p41 = getValoreCampo(p, "P04101");
            double p42 = getValoreCampo(p, "P04201");
            double p43 = getValoreCampo(p, "P04301");
            double p44 = getValoreCampo(p, "P04401");
            double p45 = getValoreCampo(p, "P04501");
            double p46 = getValoreCampo(p, "P04601");
            double p47 = getValoreCampo(p, "P04701");

            listaCampi = "P37,P38,P39,P40,P41,P42,P43,P44,P45,P46,P47,";

            // The sum of doubles is compared to exactly zero, so it relies on the fields being
            // non-negative whole values; a positive and a negative entry cancelling out would also
            // count as empty.
            if (p37 + p38 + p39 + p40 + p41 + p42 + p43 + p44 + p45 + p46 + p47 == 0) {
                v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "812", listaCampi));
            }

        } else {

            double p47 = getValoreCampo(p, "P04701");
            listaCampi = "P47";
            if (p47 == 0) {
                v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "964", listaCampi));
            }
        }

    }

    /**
     * Confronta, con tolleranza, i valori dei campi Parametri con quelli della
     * dichiarazione UNICO e registra le anomalie riscontrate.
     *
     * @param p
     *            istanza dello studio
     */
    private void verifica_UnicoParametri(Posizione p) {
        try {
            int tipoReddito = 2;
            long l_value = 0L;

            // Each field is parsed as a whole long, so a value with a decimal part or non-digits
            // throws NumberFormatException, which this method does not catch.
            l_value = Long.parseLong(p.getCampo("P00101").getValue().toString());
            if (!verificaCampi(l_value, colloquioUnico.getEsistenze_unico())) {
                stampaAnomalia_UnicoParametri(p.getChiave(), "P00101", String.valueOf(l_value), tipoReddito);
            }
            l_value = Long.parseLong(p.getCampo("P00301").getValue().toString());
            if (!verificaCampi(l_value, colloquioUnico.getEsistenzeUA_unico())) {
                stampaAnomalia_UnicoParametri(p.getChiave(), "P00301", String.valueOf(l_value), tipoReddito);
            }
            l_value = Long.parseLong(p.getCampo("P00501").getValue().toString());
            if (!verificaCampi(l_value, colloquioUnico.getRimanenze_unico())) {
                stampaAnomalia_UnicoParametri(p.getChiave(), "P00501", String.valueOf(l_value), tipoReddito);
            }
            l_value = Long.parseLong(p.getCampo("P00701").getValue().toString());
            if (!verificaCampi(l_value, colloquioUnico.getRimanenzeUA_unico())) {
                stampaAnomalia_UnicoParametri(p.getChiave(), "P00701", String.valueOf(l_value), tipoReddito);
            }
            l_value = Long.parseLong(p.getCampo("P00901").getValue().toString());
            if (!verificaCampi(l_value, colloquioUnico.getCosti_unico())) {
                stampaAnomalia_UnicoParametri(p.getChiave(), "P00901", String.valueOf(l_value), tipoReddito);
            }
            l_value = Long.parseLong(p.getCampo("P03601").getValue().toString());
            if (!verificaCampi(l_value, colloquioUnico.getAdeguamento_unico())) {
                stampaAnomalia_UnicoParametri(p.getChiave(), "P03601", String.valueOf(l_value), tipoReddito);
            }
            l_value = Long.parseLong(p.getCampo("P04701").getValue().toString());
            if (!verificaCampi(l_value, colloquioUnico.getReddito_unico())) {
                stampaAnomalia_UnicoParametri(p.getChiave(), "P04701", String.valueOf(l_value), tipoReddito);
            }
        } catch (NullPointerException npex) {
            v_anomalie.addElement(new Anomalia(p.getChiave(), "U", "anomalia", "962",
                    "Dati della Dichiarazione e degli allegati da Parametri incongruenti"));
        }
    }

    /**
     * Verifica che la differenza tra il valore del campo studi e quello del
     * campo dichiarazione non superi la tolleranza.
     *
     * @param campoStudi
     *            * valore del campo del modello studi
     * @param campoDich
     *            * valore del campo del modello della dichiarazione
     * @return true se i valori sono coerenti, false altrimenti
     */
    private boolean verificaCampi(long campoStudi, long campoDich) {
        long tolleranza = 5L;
        long campoA = 0L;
        long campoB = 0L;
        // The larger value goes in campoA so the difference is never negative; e.g. studi 100 and
        // dich 106 gives 6, over the tolerance of 5, so the pair is incoherent, while 105 would
        // pass.
        if (campoStudi >= campoDich) {
            campoA = campoStudi;
            campoB = campoDich;
        } else if (campoStudi < campoDich) {
            campoA = campoDich;
            campoB = campoStudi;
        }
        // A difference of exactly 5 is still accepted; only a gap strictly greater than the
        // tolerance fails.
        if (campoA - campoB > tolleranza) {
            return false;
        }
        return true;
    }

    /**
     * Verifica la coerenza tra il codice attivita' ATECO 2007 e il codice
     * ATECOFIN 1993.
     *
     * @param codAtt2007
     *            * oggetto CodAttModel riferito al codice ATECO 2007
     * @param codAtt1993
     *            * oggetto CodAttModel riferito al codice ATECOFIN 1993
     * @return true se i codici sono coerenti, false altrimenti
     */
    private boolean verificaCoerenzaCodAttParametri(CodAttModel codAtt2007, CodAttModel codAtt1993) {
        // The 2007 code's matching entries sit contiguously in the parallel 2007 table, so every
        // index between its first and last occurrence is a candidate; e.g. first at 10 and last at
        // 12 gives three indices 10, 11, 12 to look up in the 1993 table.
        int indice2007min = codAtt2007.getV_codatt_racc_2007().indexOf(codAtt2007.getValue());
        int indice2007max = codAtt2007.getV_codatt_racc_2007().lastIndexOf(codAtt2007.getValue());
        int intervallo = indice2007max - indice2007min + 1;
        int[] indici2007 = new int[intervallo];
        // If the 2007 code is absent, both indexOf and lastIndexOf return -1, the interval is one
        // and index -1 is read, which throws rather than returning false.
        for (int i = 0; i < indici2007.length; i++) {
            indici2007[i] = indice2007min + i;
        }

        for (int i = 0; i < indici2007.length; i++) {
            // The 1993 table is read at the same index as the 2007 table, so the two vectors must
            // stay aligned entry by entry.
            String codAtt93DiControllo = codAtt2007.getV_codatt_racc_1993().elementAt(indici2007[i]);
            if (codAtt1993.getValue().equals(codAtt93DiControllo))
                return true;

        }

        return false;

    }

    /**
     * @param v_recordUParam
     *            * parametri di lunghezza variabile da 1 a N
     * @param colloquioUnicoParam
     *            * colloquio unico
     * @param v_anomalieParam
     *            * vettore delle anomalie
     * @return la chiave dell'ultima posizione elaborata, null se non ci sono record
     * @throws IllegalArgumentException
     */
    public ChiaveStudio verificaParametri(List<String> v_recordUParam, ColloquioUnico colloquioUnicoParam,
            Vector v_anomalieParam) throws IllegalArgumentException {

        // The caller's vector is stored and filled in place, so anomalies are returned through it
        // rather than through the return value.
        this.v_anomalie = v_anomalieParam;

        this.colloquioUnico = colloquioUnicoParam;

        ChiaveStudio chiaveParametri = null;

        // An empty list returns null before any field of the caller is touched beyond the two
        // assignments above.
        if (v_recordUParam.size() == 0)
            return null;

        String codFiscale = null;
        // record Tipo U - inizializzazione vettore record tipo U
        Vector v_Parametri = new Vector();
        int tot_record = v_recordUParam.size();
        // Each record is handled as its own position: the working vector holds only the current
        // record, which is why element 0 is always read and why every exit path empties it.
        for (int i = 0; i < tot_record; i++) {
            // memorizzazione dei records di tipo Parametri
            v_Parametri.addElement(v_recordUParam.get(i));
            // anomalie gia' presenti prima di questo record
            int anomaliePrecedenti = v_anomalie.size();

            // controllo codice fiscale
            codFiscale = CreaChiave.getCodFisc((String) v_Parametri.elementAt(0));
            // Flag di non-conformita'.
            nonConforme_U = CreaChiave.getFlagNonConformita((String) v_Parametri.elementAt(0));

            CodFiscModel cfm = new CodFiscModel("CodiceFiscale", "Codice fiscale", true);
            try {
                cfm.setValore(codFiscale);

            } catch (ControlloFormaleException cfe) {
                // A bad fiscal code is recorded but processing continues, so later fields of the
                // same record are still checked.
                chiaveParametri = new ChiaveStudio(codFiscale, CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
                v_anomalie.addElement(new Anomalia(chiaveParametri, "U", "scarto_confermabile", "013",
                        cfm.getDescription()));
            }

            // modello della dichiarazione
            RangeNumericModel modelloDichModel = new RangeNumericModel("ModelloDichiarazione", "Modello dichiarazione",
                    1, 1L, 8L);
            String modDich = CreaChiave.getModelloDichiarazioneParametri(v_Parametri.elementAt(0).toString());
            try {
                // modello della dichiarazione
                modelloDichModel.setValore(modDich);
            } catch (ControlloFormaleException e) {
                chiaveParametri = new ChiaveStudio(codFiscale);
                v_anomalie.addElement(
                        new Anomalia(chiaveParametri, "U", "scarto_confermabile", "013", modelloDichModel.getDescription()));
            }

            // codice di attivita' ATECO 2007
            CodAttModel codiceAtt = null;
            try {
                codiceAtt = new CodAttModel("CodiceAttivita", "Codice attivita' ATECO 2007", "U");
            } catch (IllegalArgumentException iae) {
                throw new IllegalArgumentException(iae.getMessage());
            }
            String codAtt = CreaChiave.getCodAtt((String) v_Parametri.elementAt(0));

            // codice di attivita' ATECOFIN 1993
            CodAttModel codiceAtt93 = null;
            try {
                // An invalid activity code makes the 1993 lookup meaningless, so the record is
                // dropped here and the loop moves on.
                codiceAtt.setValore(codAtt);
            } catch (ControlloFormaleException cfe) {
                chiaveParametri = new ChiaveStudio(codFiscale, CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
                v_anomalie.addElement(
                        new Anomalia(chiaveParametri, "U", "scarto_confermabile", "013", codiceAtt.getDescription()));
                v_Parametri.removeAllElements();
                continue;
            }

            try {
                codiceAtt93 = new CodAttModel("CodiceAttivita93", "Codice attivita' ATECOFIN 1993", "U");
            } catch (IllegalArgumentException iae) {
                throw new IllegalArgumentException(iae.getMessage());
            }

            // For these 2007 codes no 1993 code is read; a fixed value with tipologia 3 is set so
            // the later tipologia checks neither reject the record nor compare it with the
            // contribuente type.
            try {
                // per questi codici ATECO 2007 il codice 1993 non viene letto dal record
                if (!(codiceAtt.getValue().equals("011400")
                        || codiceAtt.getValue().equals("641920")
                        || codiceAtt.getValue().equals("641930")
                        || codiceAtt.getValue().equals("661910")
                        || codiceAtt.getValue().equals("661930")
                        || codiceAtt.getValue().equals("661950")
                        || codiceAtt.getValue().equals("662901")
                        || codiceAtt.getValue().equals("970000")
                        || codiceAtt.getValue().equals("981000")
                        || codiceAtt.getValue().equals("982000")
                        || codiceAtt.getValue().equals("014400")
                        || codiceAtt.getValue().equals("960905"))) {
                    codiceAtt93.setValore(CreaChiave.getCodAtt93Parametri((String) v_Parametri.elementAt(0)));

                    // verifica coerenza Codici Attività ATECO 2007 e 1993
                    if (!verificaCoerenzaCodAttParametri(codiceAtt, codiceAtt93)) {
                        chiaveParametri = new ChiaveStudio(codFiscale, CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
                        v_anomalie.addElement(new Anomalia(chiaveParametri, "U", "scarto_confermabile", "908"));
                    }

                } else {
                    codiceAtt93.setValore("93050");
                    codiceAtt93.setTipologia("3");
                }

            } catch (ControlloFormaleException cfe) {
                chiaveParametri = new ChiaveStudio(codFiscale, CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
                v_anomalie.addElement(
                        new Anomalia(chiaveParametri, "U", "scarto_confermabile", "013", codiceAtt93.getDescription()));
                v_Parametri.removeAllElements();
                continue;
            }

            // Tipologia 4 rejects the record with 005 without checking the remaining fields.
            if (codiceAtt93.getTipologia().equalsIgnoreCase("4")) {
                chiaveParametri = new ChiaveStudio(codFiscale, CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
                v_anomalie.addElement(new Anomalia(chiaveParametri, "U", "scarto_confermabile", "005"));
                v_Parametri.removeAllElements();
            } else {

                // tipologia del contribuente
                RangeNumericModel tipoContribuente = new RangeNumericModel("TipoContribuente",
                        "Tipologia del contribuente", 1, 1L, 2L);
                try {
                    tipoContribuente.setValore(CreaChiave.getTipologiaContribuenteParametri((String) v_Parametri.elementAt(0)));

                } catch (ControlloFormaleException cfe) {
                    chiaveParametri = new ChiaveStudio(codFiscale, CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
                    v_anomalie.addElement(new Anomalia(chiaveParametri, "U", "scarto_confermabile", "013",
                            tipoContribuente.getDescription()));
                    v_Parametri.removeAllElements();
                    continue;
                }

                // Only tipologia 1 or 2 are bound to a contribuente type; any other tipologia
                // skips this comparison.
                if (((codiceAtt93.getTipologia().equals("1")) || (codiceAtt93.getTipologia().equals("2")))
                        && (!(codiceAtt93.getTipologia().equals(tipoContribuente.getValue())))) {
                    chiaveParametri = new ChiaveStudio(codFiscale, CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
                    v_anomalie.addElement(new Anomalia(chiaveParametri, "U", "anomalia", "811"));
                }

                // creo la chiave di identificazione dell'istanza di un contribuente che ha
                // presentato una dichiarazione Parametri
                chiaveParametri = new ChiaveStudio(codFiscale, CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));
                // getTipologiaContribuenteParametri was already validated as a single digit from 1 to 2
                // above, so the parse cannot fail here.
                chiaveParametri
                .setTipoReddito(Integer.parseInt(CreaChiave.getTipologiaContribuenteParametri((String) v_Parametri.elementAt(0))));

                RangeNumericModel PercAtt2007 = null;
                if (chiaveParametri.getTipoReddito() == 2) {
                    PercAtt2007 = new RangeNumericModel("PercAtt2007", "Percentuale ricavi attivita' ATECO 2007", 3, 0L,
                            999L);

                    try {
                        PercAtt2007.setValore(CreaChiave.getPercAtt2007Parametri((String) v_Parametri.elementAt(0)));
                    } catch (ControlloFormaleException cfe) {

                        chiaveParametri = new ChiaveStudio(codFiscale, CreaChiave.getCodAtt((String) v_Parametri.elementAt(0)));

                        v_anomalie.addElement(
                                new Anomalia(chiaveParametri, "U", "scarto_confermabile", "013", PercAtt2007.getDescription()));
                        v_Parametri.removeAllElements();
                        continue;
                    }
                }

                // The anomaly vector is cumulative across records and may already hold the
                // caller's entries, so only an anomaly of this record keeps it from being built
                // into a position.
                if (v_anomalie.size() > anomaliePrecedenti) {
                    v_Parametri.removeAllElements();
                } else {

                    posizione = new Posizione(chiaveParametri, "U");

                    if ((chiaveParametri.getTipoReddito() == 2)) {

                        // The primary percentage is added before leggiRecords so the additional
                        // checks can read it through getValoreCampo.
                        posizione.getCampi().put(PercAtt2007.getCode(), PercAtt2007);
                    }
                    posizione.leggiRecords(v_Parametri);

                    // CONTROLLI AGGIUNTIVI
                    if ((chiaveParametri.getTipoReddito() == 2)) {

                        eseguiControlliAggiuntiviParametri(posizione);
                    }

                    // contatore posizioni modello Parametri
                    cont_posizioni_param++;

                    if (stampaMsg)
                        MetodiUtili.printLine("Posizioni relative a Parametri elaborate : " + cont_posizioni_param
                                + " su " + tot_record);

                    // Aggiunge gli errori di posizione riscontrati dal controllo record
                    Vector v_anomaliePosizione = posizione.getMessaggioErrore();
                    // Errors found while reading the record are appended after the additional
                    // checks, so their order in the vector follows the order of the checks.
                    if (v_anomaliePosizione.size() > 0) {
                        for (int j = 0; j < v_anomaliePosizione.size(); j++) {
                            v_anomalie.addElement(v_anomaliePosizione.elementAt(j));
                        }
                    }
                    v_Parametri.removeAllElements();
                }

            } // fine else tipocontribuente

        } // fine for

        // Returns the key of the last record handled, which may be the key of a rejected record
        // rather than of a built position.
        return chiaveParametri;
    }
}
