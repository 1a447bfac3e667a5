/*
 * Defines the contract for province-keyed lookups, letting callers use the V2 provincial loader
 * without depending on the concrete class or its mapping.
 */
package zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore;

import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;

import java.util.Map;

public interface ICaricatoreTerritorialitaChiaveValoreProvinciale {

    double valoreProvinciale(String codiceCatastaleComune, boolean isProvinciaFileCodificataConSigla) throws CaricatoreRisorsaException;

    Map<String,Double> getMappa() throws CaricatoreRisorsaException;
}
