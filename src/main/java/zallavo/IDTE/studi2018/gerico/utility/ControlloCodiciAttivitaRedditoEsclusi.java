/*
 * Loads activity-code and income-type pairs from a bundled text resource when the object is built.
 * It then answers whether an activity code is excluded for a given income type, and builds the
 * message shown in that case. The three isCodice... methods all end in
 * isCodiceAttivitaRedditoEsclusoConTipRedd. They differ only in where the income type comes from:
 * a declaration model number, or a fixed-position record read through CreaChiave. The list is
 * filled once in init and only read afterwards.
 */
package zallavo.IDTE.studi2018.gerico.utility;

import zallavo.IDTE.studi2018.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2018.telematico.common.GericoTelemConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ControlloCodiciAttivitaRedditoEsclusi {
	
	/**
	 * Entries keep the file order, and duplicate lines produce duplicate entries.
	 */
	private List<StudioAttivitaReddito> mListaEsclusi;
	
	private class StudioAttivitaReddito{
		private String codiceAttivita;
		private int tipoReddito;
		public StudioAttivitaReddito(String codiceAttivita, int tipoReddito) {
			super();
			this.codiceAttivita = codiceAttivita;
			this.tipoReddito = tipoReddito;
		}
	}
	
	public ControlloCodiciAttivitaRedditoEsclusi() throws IOException{
		init();
	}
	
	/**
	 * Blank lines and lines starting with "#" after trimming are skipped. A missing resource gives
	 * a null stream, which makes the InputStreamReader constructor throw. The try-with-resources
	 * closes the reader and, through it, the underlying stream.
	 */
	private void init() throws IOException {
		mListaEsclusi = new ArrayList<>();
		InputStream is = getClass().getResourceAsStream("/zallavo/IDTE/studi2018/risorse/dati/grcesclusi.txt");
		InputStreamReader isr = new InputStreamReader(is);
		try (BufferedReader reader = new BufferedReader(isr)) {
			String line = reader.readLine();
			while (line!=null){
				line = line.trim();
				if (line.length()>0){
					// righe nel formato codiceAttivita*tipoReddito, "#" per i commenti
					if (!line.startsWith("#")){
						// The asterisk is escaped because split takes a regex. "ABC123*2" yields
						// code "ABC123" and type 2. A line without "*" throws
						// ArrayIndexOutOfBoundsException, a non-numeric type throws
						// NumberFormatException, and tokens after the second are ignored.
						String[] tokens = line.split("\\*");
						String codiceAttivita = tokens[0];
						String szTipoReddito = tokens[1];
						int tipoReddito = Integer.parseInt(szTipoReddito);
						StudioAttivitaReddito studioAttivitaReddito = new StudioAttivitaReddito(codiceAttivita, tipoReddito);
						mListaEsclusi.add(studioAttivitaReddito);					
					}
				}
				line = reader.readLine();
			}	
		}
	}
	
	public boolean isCodiceAttivitaRedditoEsclusoConModDic(String codiceAttivita, int modelloDichiarazione){
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);
		return isCodiceAttivitaRedditoEsclusoConTipRedd(codiceAttivita, tipoReddito);
	}
	
	/**
	 * Reads the activity code and the two-character model from the fixed record positions
	 * CreaChiave uses. A non-numeric model throws NumberFormatException.
	 */
	public boolean isCodiceAttivitaRedditoEsclusoConRecordS(String record){
		String codiceAttivita = CreaChiave.getCodAtt(record);
		String szModelloDichiarazione = CreaChiave.getModelloDichiarazione(record);
		int modelloDichiarazione = Integer.parseInt(szModelloDichiarazione);
		int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(modelloDichiarazione);
		return isCodiceAttivitaRedditoEsclusoConTipRedd(codiceAttivita, tipoReddito);
	}
	
	/**
	 * Linear scan that needs both the code and the type to match. An entry with the same code but
	 * another type does not stop the search, so a code listed under several types is handled.
	 */
	public boolean isCodiceAttivitaRedditoEsclusoConTipRedd(String codiceAttivita, int tipoReddito){
		String codiceAttivitaEscluso = null;
		int tipoRedditoEscluso = 0; 
		Iterator<StudioAttivitaReddito> iterator = mListaEsclusi.iterator();
		while (iterator.hasNext()){
			StudioAttivitaReddito studioAttivitaReddito = iterator.next();
			codiceAttivitaEscluso = studioAttivitaReddito.codiceAttivita;
			if (codiceAttivitaEscluso.equals(codiceAttivita)){
				tipoRedditoEscluso = studioAttivitaReddito.tipoReddito;
				if (tipoRedditoEscluso == tipoReddito){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Takes the type of the first entry with this code. If no entry matches, the type stays 0 and
	 * the comparison below decides the wording.
	 */
	public String creaMessaggioPerControlloCodiceAttivitaReddito(String codiceAttivita){
		String codiceAttivitaEscluso = null;
		int tipoRedditoEscluso = 0; 
		Iterator<StudioAttivitaReddito> iterator = mListaEsclusi.iterator();
		while (iterator.hasNext()){
			StudioAttivitaReddito studioAttivitaReddito = iterator.next();
			codiceAttivitaEscluso = studioAttivitaReddito.codiceAttivita;
			if (codiceAttivitaEscluso.equals(codiceAttivita)){
				tipoRedditoEscluso = studioAttivitaReddito.tipoReddito;
				break;
			}
		}
		// The wording names the other form: an entry excluded for the impresa type yields
		// "autonoma", and any other type yields "d'impresa".
		String formaSvoltaPermessa = "d'impresa";
		if (tipoRedditoEscluso==GericoTelemConstants.TIPO_REDDITO_IMPRESA){
			formaSvoltaPermessa = "autonoma";
		}
		StringBuilder sbMsg = new StringBuilder();
		sbMsg.append("Il codice attività ");
		sbMsg.append(codiceAttivita);
		sbMsg.append(" è previsto solo per le attività svolte in forma ");
		sbMsg.append(formaSvoltaPermessa);
		return sbMsg.toString();
	}
	
	
	

}
