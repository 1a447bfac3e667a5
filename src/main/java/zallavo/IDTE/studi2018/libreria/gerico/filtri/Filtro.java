package zallavo.IDTE.studi2018.libreria.gerico.filtri;

/**
 * Un filtro: agisce sui parametri che gli passa {@code ManagerFiltri.filtra}. Le classi filtro sono istanziate per nome
 * e devono avere un costruttore pubblico senza argomenti.
 */
public interface Filtro
{
	/**
	 * @param params i parametri su cui agisce il filtro (gli stessi per tutti i filtri di una tipologia)
	 * @throws Exception se il filtro fallisce
	 */
	void filtra(Object... params) throws Exception;
}
