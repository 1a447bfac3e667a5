import zallavo.IDTE.studi2018.generale.GestoreClasse;
import zallavo.IDTE.studi2018.telematico.parametri.modelEntity.LeggiRisorsePerParametri;

import java.util.Vector;

/**
 * Esempio: la parte del programma di controllo che visualizza un file telematico.
 * Legge il file (di default example/fornitura.txt), sceglie la classe del visualizzatore con
 * GestoreClasse per la fornitura RPF18, la crea per nome e stampa il testo di visualizzaValori.
 */
public class VisualizzaFornitura {

	public static void main(String[] args) throws Exception {
		String nomeFile = args.length > 0 ? args[0] : "example/fornitura.txt";
		Vector<?> records = new LeggiRisorsePerParametri().leggiFile(nomeFile);

		GestoreClasse gestore = new GestoreClasse("RPF18", "V");
		// The class name comes from GestoreClasse, so that class needs a public no-argument
		// constructor and a public visualizzaValori taking exactly a Vector.
		Object visualizzatore = Class.forName(gestore.getOwner()).getDeclaredConstructor().newInstance();
		Object testo = visualizzatore.getClass().getMethod("visualizzaValori", Vector.class)
				.invoke(visualizzatore, records);
		System.out.println(testo);
	}
}
