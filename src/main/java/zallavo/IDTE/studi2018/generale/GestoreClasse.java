/*
 * Derives a length and owner class from a supply code and a type. Only a code listed in codici,
 * paired with type "V", sets length 1900 and the value-extraction class; any other pair leaves an
 * empty owner and length zero.
 */
package zallavo.IDTE.studi2018.generale;

import zallavo.IDTE.studi2018.telematico.common.GericoTelemConstants;

public class GestoreClasse {
	
	private String owner;
	private int lunghezza;
	private String [] codici = {
			GericoTelemConstants.CODICE_FORNITURA_UNI_PF,
			GericoTelemConstants.CODICE_FORNITURA_UNI_SP,
			GericoTelemConstants.CODICE_FORNITURA_UNI_SC,
			GericoTelemConstants.CODICE_FORNITURA_UNI_ENC
	};
	
	public GestoreClasse(String cod,String tipo) {
		owner = "";
		lunghezza = 0;
		// A null cod or tipo throws NullPointerException here.
		if(this.codIsAllowed(cod) && tipo.equals("V")) {
			this.setLunghezza(1900);
			this.setOwner(GericoTelemConstants.CLASSE_ESTRAI_VALORE_TELEM);
		}
	}
	
	/**
	 * Stops at the first match in codici.
	 */
	private boolean codIsAllowed(String codice) {
		boolean res = false;
		for(int i=0;i<this.codici.length;i++)
			if(codice.equals(codici[i])) {
				res = true;
				break;
			}
		return res;
	}
	
	public int getLunghezza() {
		return lunghezza;
	}
	
	public String getOwner() {
		return owner;
	}
	
	private void setLunghezza(int lunghezza) {
		this.lunghezza = lunghezza;
	}
	
	private void setOwner(String owner) {
		this.owner = owner;
	}
}
