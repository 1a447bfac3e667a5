/*
 * Strategy deciding, for one position table, whether aggi are calculated.
 */
package zallavo.IDTE.studi2018.motore.calcolo.aggi.calcolabilita;

import java.util.Hashtable;

public interface IAggiCalcolabili
{
	public boolean aggiCalcolabili( Hashtable posizione) throws Exception;
}
