/*
 * Lists three scorporo modes: absent, classic, and regression only.
 */
package zallavo.IDTE.studi2018.motore.calcolo.aggi;

public enum TipologiaScorporo
{
	SCORPORO_ASSENTE, 
	SCORPORO_CLASSICO, 
	SCORPORO_SOLO_REGRESSIONE
}
