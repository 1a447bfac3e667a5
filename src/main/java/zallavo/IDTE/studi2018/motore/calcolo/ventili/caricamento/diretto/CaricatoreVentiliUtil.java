package zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto;

/**
 * Builds classpath resource paths shared by the crisi and cassa loaders. Each loader supplies its
 * own base directory, which must end with "/".
 */
public class CaricatoreVentiliUtil {

    /**
     * Crea il path completo del file dei ventili.
     * 
     * @param dirBase
     * @param codiceStudio
     * @param codiceRegione
     * @param soglieVentiliFilename
     * @return
     */
    public static String creaPathFileVentili(String dirBase, String codiceStudio, String codiceRegione, String soglieVentiliFilename) {
        final String codiceStudioLowerCase = codiceStudio.toLowerCase();
        final StringBuilder sbSoglieVentiliPath = new StringBuilder(dirBase);
        sbSoglieVentiliPath.append(codiceStudioLowerCase);

        // Nel path delle risorse, con la versione tutta regionale, va aggiunta
        // la regione da cui far caricare il dato
        if (!codiceRegione.equals("")) {
            sbSoglieVentiliPath.append("/");
            sbSoglieVentiliPath.append(codiceRegione);
            sbSoglieVentiliPath.append("_");
            sbSoglieVentiliPath.append(codiceStudioLowerCase);
        }

        sbSoglieVentiliPath.append("/");
        sbSoglieVentiliPath.append(soglieVentiliFilename);
        return sbSoglieVentiliPath.toString();
    }

}
