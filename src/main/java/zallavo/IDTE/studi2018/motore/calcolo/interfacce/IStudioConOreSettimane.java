package zallavo.IDTE.studi2018.motore.calcolo.interfacce;

/**
 * Studio che dichiara ore settimanali e settimane nell'anno: restituisce i codici dei campi.
 */
public interface IStudioConOreSettimane {
	/**
	 * Returns field codes, not values; NumeroAddetti2 passes the study to the personnel count.
	 */
	public String getCodiceOldCampoOreSettimanali();
	public String getCodiceOldCampoSettimaneNellAnno();
}
