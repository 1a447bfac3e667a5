package zallavo.IDPC.studi2018.filtri.campicrisi;

import zallavo.IDTE.studi2018.libreria.gerico.filtri.Filtro;

import java.util.Map;

/**
 * Filtro di prova al posto di quello che fornisce il programma che carica la libreria: azzera i campi della crisi
 * (chiavi che iniziano con "CRISI") nella mappa passata come primo parametro.
 */
public class FiltroAzzeraCampiCrisi implements Filtro {

	@Override
	@SuppressWarnings("unchecked")
	public void filtra(Object... params) {
		Map<String, Object> campi = (Map<String, Object>) params[0];
		for (Map.Entry<String, Object> campo : campi.entrySet()) {
			if (campo.getKey().startsWith("CRISI")) {
				campo.setValue(0d);
			}
		}
	}
}
