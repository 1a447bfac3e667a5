/*
 * Extracts fields by fixed character positions from flat record strings and builds a ChiaveStudio
 * key from them. The static getters slice fixed ranges, so a record shorter than the range throws
 * StringIndexOutOfBoundsException. The getters named ...Parametri read a different layout, where
 * the same offsets hold other fields. getChiaveDoc combines fiscal code, year, activity code,
 * progressive and study code, and adds an income type only for doubled-accounting studies on "S"
 * records. The instance flag studi_x carries over between calls, so results can depend on the
 * order in which records are processed.
 */
package zallavo.IDTE.studi2018.gerico.utility;

import zallavo.IDTE.studi2018.beansModel.CodAttModel;
import zallavo.IDTE.studi2018.beansModel.ControlloFormaleException;
import zallavo.IDTE.studi2018.libreria.gerico.CodiciStudio;
import zallavo.IDTE.studi2018.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2018.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2018.libreria.gerico.utility.studix.IsX;
import zallavo.IDTE.studi2018.modelSession.ChiaveStudio;
import zallavo.IDTE.studi2018.telematico.common.GericoTelemConstants;

public class CreaChiave {

    /**
     * Last value decided by isStudi_x; it is kept between records until another qualifying record
     * or setStudiX changes it.
     */
    private boolean studi_x = false;

    /**
     * Five spaces, used as the study code when the activity code fails formal validation.
     */
    private static final String CODICE_STUDIO_VUOTO = "     ";

    public static String getEuro(String record) {
        return record.substring(284, 285);
    }

    public static String getTipoRecord(String record) {
        return record.substring(0, 1);
    }

    /**
     * Takes the 16 characters at 1..16, drops padding and uppercases, so a shorter code padded
     * with spaces comes back without them.
     */
    public static String getCodFisc(String record) {

        String tmp_sCFisc = record.substring(1, 17);

        tmp_sCFisc = tmp_sCFisc.trim();

        tmp_sCFisc = tmp_sCFisc.toUpperCase();

        return tmp_sCFisc;
    }

    /**
     * Six characters at 89..94; unlike getCodFisc, the value is not trimmed.
     */
    public static String getCodAtt(String record) {

        return record.substring(89, 95);
    }

    public static String getCodAtt93Parametri(String record) {

        return record.substring(1892, 1897);
    }

    public static String getAnno(String record) {

        return record.substring(95, 99);
    }

    public static String getProg(String record) {

        return record.substring(99, 101);
    }

    /**
     * True only when the character at 287 is "1"; any other character gives false.
     */
    public static boolean getOmocodice(String record) {

        String tmp_sOmocodice = record.substring(287, 288);

        boolean tmp_bOmocodice = false;

        if (tmp_sOmocodice.equals("1")) {

            tmp_bOmocodice = true;

        } else {

            tmp_bOmocodice = false;
        }

        return tmp_bOmocodice;
    }

    public static String getModelloDichiarazione(String record) {

        return record.substring(101, 103);
    }

    public static String getModelloDichiarazioneParametri(String record) {

        return record.substring(100, 101);
    }

    public static String getTipoReddito(String record) {

        return record.substring(103, 104);

    }

    public static String getPercAtt2007Parametri(String record) {

        return record.substring(1889, 1892);

    }

    public static String getTipologiaContribuenteParametri(String record) {
        return record.substring(99, 100);
    }

    /**
     * Flag di non conformita' del record Parametri, a 1897 dopo il codice ATECOFIN 1993: true
     * solo per "1".
     */
    public static boolean getFlagNonConformita(String record) {
        return record.substring(1897, 1898).equals("1");
    }


    /**
     * Builds the key in steps. It parses the year, derives the study code through CodAttModel, and
     * creates the ChiaveStudio. For qualifying "S" records it then adds the income type. The key's
     * activity code is always the raw record value, even when the study code was derived from an
     * X-substituted one.
     */
    public ChiaveStudio getChiaveDoc(String recordChiave) {

        ChiaveStudio chiave = null;

        String tipoRecord = recordChiave.substring(0, 1);

        String szCodiceFiscaleDaRec = getCodFisc(recordChiave);
        String szAnnoModelloDaRec = getAnno(recordChiave);
        String szCodiceAttivitaDaRec = getCodAtt(recordChiave);
        String szProgressivoDaRec = getProg(recordChiave);
        String tipoRedditoDaRec = null;

        String codiceStudioChiave = null;
        String codiceAttivitaChiave = null;
        int annoModelloChiave = -1;
        int tipoRedditoChiave = -1;

        // A non-numeric year such as "20A8" becomes 0 instead of failing.
        try {
            annoModelloChiave = Integer.parseInt(szAnnoModelloDaRec);
        } catch (NumberFormatException ne) {
            annoModelloChiave = 0;
        }

        CodAttModel codAttModel = new CodAttModel(null, "CodiceAttivita",
                "Codice attività", TipologieRecord.TIPO_RECORD_S);

        try {

            // For an X-study record, the first character is replaced before validation, so
            // "123456" is checked as "X23456".
            if (isStudi_x(recordChiave)) {
                codAttModel.setValue("X"
                        + szCodiceAttivitaDaRec.substring(1));
            } else {
                codAttModel.setValue(szCodiceAttivitaDaRec);
            }

            codiceStudioChiave = codAttModel.getCodiceStudio();

        } catch (ControlloFormaleException cfe) {
            codiceStudioChiave = CODICE_STUDIO_VUOTO;
        }

        codiceAttivitaChiave = szCodiceAttivitaDaRec;

        chiave = new ChiaveStudio(szCodiceFiscaleDaRec, annoModelloChiave,
                codiceAttivitaChiave, szProgressivoDaRec, codiceStudioChiave);

        // Comparing against the sentinel first stops the chain early, so getCodiceStudio is not
        // called again when validation failed. The record type match ignores case.
        if (!codiceStudioChiave.equals(CODICE_STUDIO_VUOTO) &&
                CodiciStudio.CodiciStudioService.hasDoppioQuadroContabile(codAttModel.getCodiceStudio()) &&
                tipoRecord.equalsIgnoreCase(TipologieRecord.TIPO_RECORD_S
                        .getTipoRecord())) {
            try {
                tipoRedditoDaRec = getTipoReddito(recordChiave);
                tipoRedditoChiave = Integer.parseInt(tipoRedditoDaRec);
            } catch (NumberFormatException e) {
                // A non-numeric income-type character sets 0. When the conditions above do not
                // hold, setTipoReddito is not called at all.
                tipoRedditoChiave = 0;
            }

            chiave.setTipoReddito(tipoRedditoChiave);
        }

        return chiave;
    }

    // Aggiorna lo stato studi_x solo per i record "S" con codice attivita' potenzialmente da studio X
    private boolean isStudi_x(String record) {

        String codiceAttivita = getCodAtt(record);

        if (record.startsWith("S")
                && IsX.isPotenzialmenteCodiceAttivitaDaStudioX(codiceAttivita)) {

            String modelloDichiarazione = getModelloDichiarazione(record);

            // A non-numeric model string throws NumberFormatException here, which getChiaveDoc
            // does not catch.
            int result = UtilityGerico
                    .modelloDichiarazioneToTipologiaReddito(new Integer(
                            modelloDichiarazione));

            if (result == GericoTelemConstants.TIPO_REDDITO_LAVAUTONOMO) {

                studi_x = true;
            } else {
                studi_x = false;
            }
        }

        return studi_x;
    }

    /**
     * Lets callers clear or force the carried-over flag, for instance before starting a new set of
     * records.
     */
    public void setStudiX(boolean studi_x) {
        this.studi_x = studi_x;
    }
}
