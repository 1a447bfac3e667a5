/*
 * Computes the average kilometres travelled per vehicle, in thousands, and then runs a coherence
 * estimate on the result. The non-deprecated constructor only delegates to Indice. The deprecated
 * one also uses reflection to look up a method of the runtime class named by formulaCO and invokes
 * it straight away, so passing "formula2015" runs the computation during construction. formula2015
 * reads five values through getDoubleValue, stores the ratio in valoreCalcolato and then hands
 * this object to StimaIndiceCoerenzaSvc, so the value is set before that call.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class KC087 extends Indice {
	public static final String CODICE_INDICE="KC087";
	public static final String DESCRIZIONE_DEFAULT = "Percorrenza chilometrica per automezzo (in migliaia di chilometri)";

	public KC087(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo,descrizione,ventilatore,mappaMetaDati);
	}
	
	/**
	 * Invoca dinamicamente il metodo il cui nome è passato in formulaCO
	 */
	@Deprecated
	public KC087(Calcolo calcolo, String formulaCO, String descrizione, Ventilatore ventilatore, Map<String, String> mappaMetaDati) throws Exception {
    super(calcolo,descrizione,ventilatore,mappaMetaDati);
    // getClass() gives the runtime class, so in a subclass the lookup would search the subclass
    // rather than KC087.
    Class c = Class.forName(this.getClass().toString().substring(6));	//strippando i primi 6 caratteri estraggo il nome della classe (l'indice).
    Method m = c.getDeclaredMethod(formulaCO);	//individuo la formula da invocare. Se la formula non esiste "NoSuchMethodException".
    // getDeclaredMethod also finds private methods such as formula2015, and because the call is
    // made from inside the class, invoke works without setAccessible; an exception thrown by the
    // formula reaches the caller wrapped in InvocationTargetException.
    m.invoke(this);//reflection. richiamo "dinamico"
  }
	
	private void formula2015() throws Exception{
		double D01501 = getDoubleValue("D01501");
		double D02001 = getDoubleValue("D02001");
		double Z00801 = getDoubleValue("Z00801");
		double Z01001 = getDoubleValue("Z01001");
		double Z01101 = getDoubleValue("Z01101");
		
		
		double totalePercorrenzaKilometricaAnnua = D01501+D02001;
		double numeroTotaleDiVeicoli = (Z00801+Z01001+Z01101) * calcolo.getPonderazioneMesi();	

		// Example: D01501=60000 and D02001=40000, with vehicles 2+1+1 and weighting 1, give
		// 100000/(4*1000)=25; a zero vehicle total yields Infinity or NaN rather than an
		// exception.
		valoreCalcolato = totalePercorrenzaKilometricaAnnua / (numeroTotaleDiVeicoli *1000);

		new StimaIndiceCoerenzaSvc().analizza(this, new ControlloCalcoloIndiceCoerenzaDefault(false,true));
		
	}
	
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
