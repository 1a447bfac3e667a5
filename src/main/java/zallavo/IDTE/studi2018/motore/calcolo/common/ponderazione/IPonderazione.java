/*
 * Supplies a weighting factor; implementations differ in how they derive it.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione;

public interface IPonderazione {
	public static final String METADATA_PONDERAZIONE_ADDETTI = "metadata.ponderazione.addetti";
	public abstract double getPonderazione() throws Exception;
}
