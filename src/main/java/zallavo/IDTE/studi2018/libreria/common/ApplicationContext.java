package zallavo.IDTE.studi2018.libreria.common;

import zallavo.IDTE.studi2018.filtri.ManagerFiltri;
import zallavo.IDTE.studi2018.filtri.ManagerFiltri.FiltroInfo;
import zallavo.IDTE.studi2018.libreria.gerico.filtri.CaricamentoFiltriException;
import zallavo.IDTE.studi2018.libreria.gerico.filtri.Filtro;
import zallavo.IDTE.studi2018.libreria.gerico.filtri.TipologieFiltri;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * @brief Contesto dell'applicazione: il registro dei filtri per tipologia.
 *
 * Il registro e' costruito una volta, alla prima richiesta, dalle liste {@code caricaFiltri*} di {@link ManagerFiltri}:
 * ogni classe elencata e' istanziata con {@link ManagerFiltri#creaIstanzaFiltro(String)} e i filtri sono raggruppati per
 * tipologia nell'ordine delle liste. Le classi filtro appartengono ai programmi che caricano la libreria: una classe
 * elencata che non e' nel classpath resta fuori dal registro; ogni altro errore di creazione arriva al chiamante.
 */
public class ApplicationContext
{
	/**
	 * Null until the first call to getListaFiltri. After that it stays the same for the life of
	 * the class.
	 */
	private static Map<TipologieFiltri, List<Filtro>> registroFiltri;

	/**
	 * @param tipologia la tipologia dei filtri
	 * @return i filtri registrati per la tipologia, nell'ordine di applicazione; null se non ce n'e' nessuno
	 * @throws CaricamentoFiltriException se un filtro elencato e presente nel classpath non si puo' creare
	 */
	public static synchronized List<Filtro> getListaFiltri(TipologieFiltri tipologia) throws CaricamentoFiltriException
	{
		// Synchronized, so the registry is built only once. If building fails, it stays null and
		// the next call tries again.
		if (registroFiltri == null)
		{
			registroFiltri = creaRegistroFiltri();
		}
		// Returns the registry's own list, so changes made by the caller change the registry. A
		// null tipologia gives null.
		return registroFiltri.get(tipologia);
	}

	private static Map<TipologieFiltri, List<Filtro>> creaRegistroFiltri() throws CaricamentoFiltriException
	{
		ManagerFiltri managerFiltri = new ManagerFiltri();
		List<FiltroInfo> elencoFiltri = new ArrayList<FiltroInfo>();
		// The order of these calls fixes the order of the filters within each tipologia.
		elencoFiltri.addAll(managerFiltri.caricaFiltriCrisiCalcolo());
		elencoFiltri.addAll(managerFiltri.caricaFiltriCrisiInterattivo());
		elencoFiltri.addAll(managerFiltri.caricaFiltriTelematico());
		elencoFiltri.addAll(managerFiltri.caricaFiltriModificaElencoNormalitaEliminaVbsNE());
		elencoFiltri.addAll(managerFiltri.caricaFiltriInterattivo());

		Map<TipologieFiltri, List<Filtro>> registro = new EnumMap<TipologieFiltri, List<Filtro>>(TipologieFiltri.class);
		for (FiltroInfo filtroInfo : elencoFiltri)
		{
			Filtro filtro;
			try
			{
				filtro = managerFiltri.creaIstanzaFiltro(filtroInfo.getClassName());
			}
			catch (CaricamentoFiltriException e)
			{
				// Only a class missing from the classpath is skipped. Any other creation failure
				// stops building the whole registry.
				if (e.getCause() instanceof ClassNotFoundException)
				{
					// il programma che carica la libreria non fornisce questo filtro
					continue;
				}
				throw e;
			}
			List<Filtro> filtri = registro.get(filtroInfo.getTipologia());
			if (filtri == null)
			{
				filtri = new ArrayList<Filtro>();
				registro.put(filtroInfo.getTipologia(), filtri);
			}
			filtri.add(filtro);
		}
		return registro;
	}
}
