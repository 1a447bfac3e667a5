package zallavo.IDTE.studi2018.studi;

import zallavo.IDTE.studi2018.gerico.utility.CreaChiave;
import zallavo.IDTE.studi2018.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2018.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2018.libreria.gerico.UtilityGerico;
import zallavo.IDTE.studi2018.libreria.gerico.utility.studix.IsX;
import zallavo.IDTE.studi2018.libreria.io.SystemPath;
import zallavo.IDTE.studi2018.telematico.modelEntity.LeggiRisorse;
import zallavo.IDTE.studi2018.telematico.parametri.studi.EstraiValoriPerParametri;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * La classe implementa un gestore che consente di estrarre le
 * informazioni contenute nel TT e rappresentarle in forma tabellare.
 *
 * @see zallavo.IDTE.studi2018.telematico.parametri.studi.EstraiValoriPerParametri
 */
public class EstraiValori {

  private String oldTipoRecord = "";
  private static final int INIZIO_POS    = 1;
  private static final int INIZIO_NON_POS_T = 101;
  private Vector<String[]>	    specifichePos  = null;
  private StringBuffer      output         = null;
  private static final int LUNGHEZZA_CODICE = 6;
  private static final int LUNGHEZZA_VALORE = 11;
  private static final int LUNGHEZZA_CODA_RECORD_T = 13;  // elemento che idenifica il record T se e' completo
  private Vector<String>		vecTesta       = null;
  private Vector<String>		valori         = null;
  private String codiceStudio_old 	   = "";
  
  public EstraiValori() {
		  specifichePos  = new Vector<String[]>();
		  valori         = new Vector<String>();
		  vecTesta       = new Vector<String>();
  }
	/*
	 * caricaNoteAggiuntive
	 *	funzione per caricare le NOTE AGGIUNTIVE (record X)
	 */
	private void caricaNoteAggiuntive(String riga) {  
		int inizio=100; 
		int fine=1891;
		String valore = "";
		int fineRiga=0;
		
		// The notes occupy positions 100 to 1890. If they are blank, one empty H00101 entry is
		// still written.
		if (riga.substring(inizio,fine).trim().length()==0) 
		{
			valori.addElement ( "H00101" + " = <" + valore + ">\r\n" ) ;
		}
		else
		{
			do {
				// An all-blank remainder stops the split, so trailing blank space adds no empty
				// lines.
				if (riga.substring(inizio,fine).trim().length()==0) {break;}
				// Notes are cut into chunks of 60 characters, each with its own H00101 line; the
				// last chunk is shorter. For example, 1791 characters give 29 full chunks and one
				// of 51 characters. The loop ends when a chunk reaches the end position.
				fineRiga = Math.min (inizio+60,fine);
		
		    	valore = riga.substring(inizio,fineRiga);
		    	valori.addElement ( "H00101" + " = <" + valore + ">\r\n" ) ;
		    	inizio+=60;	
		    } 
			while (fineRiga!=fine);
		}
	}	
  /**
   * Estrae il codice attività dal record T o dal record S
   * Il formato usato per il codice attivita' e' NNN.NN
   *
   * @param  riga           riga da cui estrarre il codice attivita'
   * @return il codice attivita' estratto
   * @throws Exception      Excpetion nel caso in cui non sia possibile
   *                        determinare il valore del codice attivita'
   */
  private String getCodAtt(String riga) throws Exception {

    String codAtt = "";

    try {

		codAtt = CreaChiave.getCodAtt(riga);
      
    } catch (Exception e) {
	  throw new Exception( "Record non corretto" +"\r\n" + "Impossibile determinare il codice attivita'.");
    }
    
    return codAtt;
    
  }

  /**
   * Ricava il codice studio dal codice attivita'
   * Il formato usato per il codice studio e' SSSSSS
   *
   * @param  codiceAttivita codice attivita' da cui ricavare il codice studio
   * @return il codice studio estratto
   * @throws Exception      Excpetion nel caso in cui non sia possibile
   *                        determinare il valore del codice studio
   * @throws IOException    Exception nel caso in cui non sia possibile
   *                        leggere e scrivere file
   */
  private String getCodiceStudio(String codiceAttivita) throws Exception, IOException {
    
    String codiceStudio = "";

    try {

    	codiceStudio = getCodiceStudioDaCodiceAttivita (codiceAttivita);
      
    } catch ( Exception e ) {

      StringBuilder sbMsg = new StringBuilder();
      sbMsg.append("Record non corretto");
      sbMsg.append("\r\n");
      sbMsg.append("Impossibile determinare il codice studio.");
      sbMsg.append("\r\n");
      sbMsg.append("Codice attivita' presente nel record: <");
      sbMsg.append(codiceAttivita);
      sbMsg.append(">");

      throw new Exception(sbMsg.toString());

    }
    
    return codiceStudio;
    
  }

  /**
   * Ricava il codice studio dal codice attivita' e dal modello dichiarazione
   * Il formato usato per il codice studio e' SSSSSS
   *
   * @param  codiceAttivita       codice attivita' da cui ricavare il codice studio
   * @param  modelloDichiarazione modello dichiarazione presente nel record
   * @return il codice studio estratto
   * @throws Exception      Excpetion nel caso in cui non sia possibile
   *                        determinare il valore del codice studio
   * @throws IOException    Exception nel caso in cui non sia possibile
   *                        leggere e scrivere file
   */
  private String getCodiceStudio(String codiceAttivita, String modelloDichiarazione) throws Exception, IOException {
    
    String codiceStudio = "";

    try {

    	codiceStudio = getCodiceStudioDaCodiceAttivita (codiceAttivita, modelloDichiarazione);
      
    } catch ( Exception e ) {

      StringBuilder sbMsg = new StringBuilder();
      sbMsg.append("Record non corretto");
      sbMsg.append("\r\n");
      sbMsg.append("Impossibile determinare il codice studio.");
      sbMsg.append("\r\n");
      sbMsg.append("Codice attivita' presente nel record: <");
      sbMsg.append(codiceAttivita);
      sbMsg.append(">");
      sbMsg.append("\r\n");
      sbMsg.append("Modello dichiarazione presente nel record: <");
      sbMsg.append(modelloDichiarazione);
      sbMsg.append(">");

      throw new Exception(sbMsg.toString());
      
    }
    
    return codiceStudio;
    
  }

  /**
   * Estrae il modello dichiarazione dal record S
   *
   * @param  riga           riga da cui estrarre il modello dichiarazione
   * @return il modello dichiarazione estratto
   * @throws Exception      Excpetion nel caso in cui non sia possibile
   *                        determinare il valore del modello dichiarazione
   */
  private String getModelloDichiarazione(String riga) throws Exception {

    String modelloDichiarazione = "";

    try {

		modelloDichiarazione = CreaChiave.getModelloDichiarazione(riga);
    	// The model must parse as an integer between 1 and 10. A non-numeric value or a value out
    	// of range causes a message that shows the value found.
    	int modelloDichVal = Integer.parseInt(modelloDichiarazione);
    	if(modelloDichVal < 1 || modelloDichVal > 10){
    		throw new Exception();
    	}   
      
    } catch (IndexOutOfBoundsException e) {

	  throw new Exception( "Record non corretto" +"\r\n" + "Impossibile determinare il modello dichiarazione.");

    }catch (Exception e){

      StringBuilder sbMsg = new StringBuilder();
      sbMsg.append("Record non corretto");
      sbMsg.append("\r\n");
      sbMsg.append("Modello dichiarazione presente nel record: <");
      sbMsg.append(modelloDichiarazione);
      sbMsg.append(">");

      throw new Exception(sbMsg.toString());
      
    }
    
    return modelloDichiarazione;
    
  }

  /**
   * Estrae il codice fiscale dal record
   *
   * @param  riga           riga da cui estrarre il codice fiscale
   * @return il codice fiscale estratto
   * @throws Exception      Excpetion nel caso in cui non sia possibile
   *                        determinare il valore del codice fiscale
   */
  private String getCodFiscale(String riga) throws Exception {

    String codFisc = "";

    try {
	  codFisc = CreaChiave.getCodFisc(riga);		
    } catch (Exception e) {
      throw new Exception("Record non corretto" +"\r\n" + "Impossibile determinare il codice fiscale.");
    }
    
    return codFisc;
    
  }

  /**
   * Estrae il progressivo unita' produttiva presente nel Vector valori
   *
   * @return il progressivo unita' produttiva estratto
   */
  private String getProgressivo() {

    String codice = "";
    String valore = "";

    // Vengono fatti scorrere i valori dei record specifiche elaborate
    for ( int i = 0; i < valori.size(); i++ ) {

      codice = valori.elementAt(i);

      // A 36 nella stringa puntata da codice si trova il valore
      // del numero progressivo unita' produttiva
      if ( codice.startsWith("Numero progressivo unita' produttiva")) {
        // The value starts at index 36 of the entry "Numero progressivo unita' produttiva =
        // <...>". With the angle brackets, what comes after the label is appended.
        valore = codice.substring(36);
    	return "Progressivo unita'".concat(valore);
      }

    }

    // If no progressive entry is present, only a line break is returned, so the header line still
    // ends.
    return "\r\n";

  }

  /**
   * La funzione, data una stringa e una posizione, genera il campo
   * dalla stringa, considerando la parte non posizionale del record,
   * e lo aggiunge al vector dei valori.
   *
   * @param start       posizione nella stringa dalla quale iniziare
   * @param riga        stringa dalla quale generare il campo
   * @throws Exception
   */
  private void nonPosizionale(int start, String riga) throws Exception {

    int l_riga_max = 1881;
    int incremento = 17;
    
    String codice = "";
    String valore = "";

    int lunghezzaCoda = LUNGHEZZA_CODA_RECORD_T;

    try {

      // Il riempimento del vector dei valori continua fino a che la fine della stringa
      // viene raggiunta
      for (int i = start; i <(riga.length() - lunghezzaCoda) && i <= l_riga_max; i += incremento ) {

        codice = riga.substring(i, i + LUNGHEZZA_CODICE);
        valore = riga.substring(i + LUNGHEZZA_CODICE, i + LUNGHEZZA_CODICE + LUNGHEZZA_VALORE);
        	
        // Un codice composto da spazi determina la non esistenza del campo
        if ( codice.compareTo("      ") == 0 || codice.startsWith("SCM2A")) {
          return;
        } else {
          valori.addElement(codice + " = <" + valore + ">\r\n");
        }
      }
    } catch (Exception e) {
      // On failure the partial values are discarded so they are not printed under the error
      // message.
      valori.removeAllElements();
	  throw new Exception("\r\n" + "Errore nella lettura della parte non posizionale del record : Record non corretto" + "\r\n" + riga);
    }

  }

  /**
   * La funzione, data una stringa e una posizione, genera i campi
   * dalla stringa e li aggiunge al vector dei valori.
   * Il metodo si differenzia dal metodo nonPosizionale in quanto
   * è necessario leggere l'intero contenuto della stringa.
   *
   * @param start        posizione nella stringa da cui iniziare
   * @param riga         stringa dalla quale leggere i campi
   * @throws Exception
   */
	private void posizionale(int start, String riga) throws Exception {

	  int posizione = start;
	  int lunghezzaCampo = 0;
	  String[] specifica = null;
	  String valore = "";
	
	  try {
		
		int lunghezzaSpecifiche = specifichePos.size();
	
		// Vengono considerati tutti i campi del bean
		for (int i = 0; i < lunghezzaSpecifiche; i++) {
	
		  specifica =  specifichePos.elementAt(i);
		  
		  // This field name is shortened in place, which changes the stored spec entry for later
		  // records too.
		  if (specifica[0].startsWith("Codice fiscale del responsabile del CAF o del professionista(asseverazione)") )
		  		specifica[0] = "Codice fiscale del responsabile del CAF";
	
		  lunghezzaCampo = Integer.parseInt(specifica[1]);
			
		  // A "#" name marks a filler field; its length is skipped without writing a value.
		  if ((specifica[0]).compareTo("#") == 0) {
			posizione += lunghezzaCampo;
		  } else {
			// A record shorter than the layout throws here. All collected values are then cleared
			// and the failing field's name is reported.
			valore = riga.substring(posizione, posizione + lunghezzaCampo);
			posizione += lunghezzaCampo;
			valori.addElement( specifica[0] + " = <" + valore + ">\r\n");
		  }
		}
	    
      } catch (Exception e) {
    
			valori.removeAllElements();
		    throw new Exception("\r\n" + "Errore nella lettura della parte posizionale del record : Record non corretto" +"\r\n" + riga + "\r\n" + "Campo "+specifica[0]);
		}
    }

  /**
   * Funzione che inserisce i valori nel buffer di output. In output saranno
   * messi sia i dati di testa sia i dati che costituiscono il record
   */
  private void riempiOutput() {

    for (int i=0; i <vecTesta.size(); i++)
      output.append(vecTesta.elementAt(i));

    for (int i=0; i <valori.size(); i++)
      output.append(valori.elementAt(i));

    // Both buffers are cleared after each record so values do not carry over into the next one.
    vecTesta.removeAllElements();
    valori.removeAllElements();

  }

  /**
   * Metodo principale: si occupa della visualizzazione dei valori
   * contenuti nel TT
   *
   * @param  vecRecord      TT caricato
   * @return resituisce un buffer contenente il risultato dell'esecuzione
   * @throws IOException    Exception nel caso in cui non sia possibile
   *                        leggere e scrivere file
   */
  public StringBuffer visualizzaValori(Vector vecRecord) throws IOException {

    new SystemPath();
    // A fresh buffer is created on every call, so the output from an earlier call is not appended
    // to.
    output = null;
    output = new StringBuffer();
    String riga       = "";
    String codAtt     = "";
    String codiceStudio = "";
    String codiceStudioS = "";
    String codAttS    = "";
    String codFisc    = "";

    // Lettura di tutti i record
    for ( int i = 0; i < vecRecord.size(); i++ ) {

      try {

        codAtt = "";
        codFisc = "";
        riga = (String) vecRecord.elementAt(i);
		// Every record, including ones that fail, starts with a separator line in the header.
		vecTesta.addElement("\r\n" + "********************************************************************************" + "\r\n");

        // The tax code is read before the type check, so a line of any type that is too short
        // fails here.
        codFisc = getCodFiscale(riga);    

		LeggiRisorse leggiRisorse = new LeggiRisorse();
		

        // Record di tipo S

        if ( riga.startsWith ( TipologieRecord.TIPO_RECORD_S.getTipoRecord()) ) {
	      	vecTesta.addElement("Dati relativi agli Studi di Settore (Record di tipo S)" + "\r\n");

	        /*
	          Se il codice dello studio corrente e' uguale al precedente non vengono rilette le specifiche del file
	        */
	        codAtt     = getCodAtt(riga);
	        String modelloDich = getModelloDichiarazione(riga);
	        codiceStudio = getCodiceStudio(codAtt,modelloDich);
		
	        // Specs are reloaded only when the study code changes or the previous record was not
	        // S, so consecutive S records of the same study reuse the loaded layout. Resetting
	        // codiceStudio_old in the other branches and in the error handler forces a reload next
	        // time.
	        if ( ( ! codiceStudio.equals(codiceStudio_old) ) ||
	             ( ! oldTipoRecord.equals(TipologieRecord.TIPO_RECORD_S.getTipoRecord()) ) ) {
	          specifichePos.removeAllElements();
			
			  leggiRisorse.leggiTesta(specifichePos, "/zallavo/IDTE/studi2018/risorse/dati/testa.txt", "/zallavo/IDTE/studi2018/risorse/dati/beans.txt");
	          String fileTabella = "/zallavo/IDTE/studi2018/risorse/dati/" + codiceStudio.toLowerCase()+"/" + codiceStudio.toLowerCase()+".txt";		

			  leggiRisorse.leggiTabella(specifichePos, fileTabella, "/zallavo/IDTE/studi2018/risorse/dati/beans.txt");
	        }
	        codiceStudio_old = codiceStudio ;
	        oldTipoRecord = TipologieRecord.TIPO_RECORD_S.getTipoRecord();
			
	        posizionale(INIZIO_POS,riga);
	        
			codiceStudioS = codiceStudio;
			codAttS       = codAtt;

			vecTesta.addElement("Codice Attivita' = " + codAtt + "    " + "Codice Studio = " + codiceStudio + "    " +  getProgressivo().replace('<',' ').replace('>',' '));
			vecTesta.addElement("********************************************************************************" + "\r\n");
	

        // Record di tipo T

        } else if ( riga.startsWith(TipologieRecord.TIPO_RECORD_T.getTipoRecord())  ) {

	      	vecTesta.addElement("Dati relativi agli Studi di Settore (Record di tipo T)" + "\r\n");
	
	        /*
	          Se anche il record precedente era di tipo T non vengono rilette le specifiche del file
	        */
	        codAtt = getCodAtt(riga);
	        codiceStudio = getCodiceStudio(codAtt);

	        // When the T record carries the same activity code as the last S record, the study
	        // code resolved from the S record (which used the declaration model) replaces the one
	        // found from the activity code alone.
	        if (codAtt.equals(codAttS)) codiceStudio = codiceStudioS;
			
	
	        // T records use only the header layout, so specs are reloaded only when coming from a
	        // different record type; consecutive T records reuse them.
	        if ( ! oldTipoRecord.equals(TipologieRecord.TIPO_RECORD_T.getTipoRecord()) ) {
				
	          specifichePos.removeAllElements();
			  leggiRisorse.leggiTesta(specifichePos, "/zallavo/IDTE/studi2018/risorse/dati/testa.txt", "/zallavo/IDTE/studi2018/risorse/dati/beans.txt");
	        } 
	        // Clearing the previous study code makes the next S record reload its table even if it
	        // has the same study as the S before this T.
	        codiceStudio_old = "" ;
	        oldTipoRecord = TipologieRecord.TIPO_RECORD_T.getTipoRecord();

	        posizionale(INIZIO_POS,riga);
	        nonPosizionale(INIZIO_NON_POS_T,riga);
	
	        vecTesta.addElement("Codice Attivita' = " + codAtt + "    " + "Codice Studio = " + codiceStudio + "    " +  getProgressivo().replace('<',' ').replace('>',' '));
			vecTesta.addElement("********************************************************************************" + "\r\n");


        } else if ( riga.startsWith(TipologieRecord.TIPO_RECORD_U.getTipoRecord() ) ) {
	
	        EstraiValoriPerParametri estraiValori = new EstraiValoriPerParametri();	
			Map<String, String> parametriUtili = new Hashtable<String, String>();
			parametriUtili.put("oldTipoRecord", oldTipoRecord);
	        // U records are handed to EstraiValoriPerParametri, which writes the shared vecTesta
	        // and valori and may update the previous record type through the map. That value is
	        // copied back so the reload checks stay consistent.
	        output.append(estraiValori.visualizzaValori(riga, parametriUtili, vecTesta, valori));
			oldTipoRecord = parametriUtili.get("oldTipoRecord");
		}else if ( riga.startsWith(TipologieRecord.TIPO_RECORD_X.getTipoRecord() ) ) { 
			vecTesta.addElement("Dati relativi alle Note Aggiuntive (Record di tipo X)" + "\r\n");
			if ( ! oldTipoRecord.equals(TipologieRecord.TIPO_RECORD_X.getTipoRecord()) ) {
				
			  specifichePos.removeAllElements();
			  leggiRisorse.leggiTesta(specifichePos, "/zallavo/IDTE/studi2018/risorse/dati/testa.txt", "/zallavo/IDTE/studi2018/risorse/dati/beans.txt");
			}
			codiceStudio_old = "" ;
			// The previous type is set to "R", not the X type, so the check above never matches
			// and every X record reloads the header specs.
			oldTipoRecord = "R";

			posizionale(INIZIO_POS,riga);
			caricaNoteAggiuntive (riga);
			vecTesta.addElement("********************************************************************************" + "\r\n");
			}
		
        // The separator is added to valori so that riempiOutput writes it after the record's
        // fields.
        valori.addElement ( "********************************************************************************" + "\r\n");
        riempiOutput();

      } catch (IOException io) {
        throw new IOException (io.getMessage());
      } catch (Exception t) {
		// Resetting the previous study code makes the next S record reload its specs, because the
		// spec list may have been left partly filled.
		codiceStudio_old = "" ;       
			// The tax code was read before the failure, so it is shown to identify the failing
			// record. If reading it was what failed, the value is blank.
			vecTesta.addElement("Codice Fiscale = <" + codFisc + ">       ");
        vecTesta.addElement("Eccezione : " + t.getMessage());

        valori.addElement("\r\n" + "********************************************************************************" + "\r\n");
        riempiOutput();

      }

    }
    // Clearing the specs at the end makes the next call reload them, even when it starts with the
    // same study.
    specifichePos.removeAllElements();
    return output;

  }  
  
  public String getCodiceStudioDaCodiceAttivita(String codiceAttivita, String modelloDichiarazione)
		throws Exception, IOException {
	int tipoReddito = UtilityGerico.modelloDichiarazioneToTipologiaReddito(new Integer(modelloDichiarazione));

	// Activity codes that IsX may assign to several studies are resolved using the income type
	// derived from the declaration model. All other codes use the plain lookup table.
	if (IsX.isPotenzialmenteCodiceAttivitaDaStudioX(codiceAttivita)) {
		TipoReddito tipologiaReddito = TipoReddito.impostaTipologia(tipoReddito);
		return IsX.getCodiceStudio(codiceAttivita, tipologiaReddito);
	}

	return getCodiceStudioDaCodiceAttivita(codiceAttivita);
  }  
  /**
   * Dato il codice attività, la funzione restituisce il codice
   * dello studio a cui quell'attività appartiene
   *
   * @param  codiceAttivita codice attività di cui si vuole
   *                        conoscere lo studio
   * @return il codice studio
   * @throws Exception      Excpetion nel caso in cui non sia possibile
   *                        leggere il codice dello studio
   * @throws IOException    Exception nel caso in cui non sia possibile
   *                        leggere e scrivere file
   */
  public String getCodiceStudioDaCodiceAttivita(String codiceAttivita) throws Exception, IOException {

	LeggiRisorse leggiRisorse = new LeggiRisorse();
	Vector<String[]> listaCodAttStudio = leggiRisorse.leggiCodiciStudio();
    
    /*
     * Ogni riga del file dei codici studio è composta da
     * p[0] = codice attività
     * p[1] = codice studio
     */
    
    for ( int i=0; i<listaCodAttStudio.size(); i++ ) {
      String[] elemento = listaCodAttStudio.get(i);
      if ( elemento[0].equals(codiceAttivita) ) {
        return elemento[1];
      }
    }
    throw new Exception( " Codice Attivita = <" + codiceAttivita + "> \r\n" +
                               "Codice Attivita' non valido: impossibile visualizzare i dati dello studio ");
  }
    
}
