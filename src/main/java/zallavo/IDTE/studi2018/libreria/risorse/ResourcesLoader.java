package zallavo.IDTE.studi2018.libreria.risorse;

import java.io.InputStream;
import java.net.URL;

/**
 * @brief Carica le risorse della libreria dal classpath.
 * I nomi sono assoluti, ad esempio "/zallavo/IDTE/studi2018/risorse/dati/setup.property";
 * una risorsa assente da' null.
 */
public class ResourcesLoader
{
	/**
	 * @param nomeRisorsa nome assoluto della risorsa
	 * @return InputStream della risorsa, null se assente
	 */
	public InputStream getFileRisorsa(String nomeRisorsa)
	{
		// The leading "/" makes the name resolve from the classpath root; without it, the name is
		// relative to this class's package. The caller closes the stream.
		return ResourcesLoader.class.getResourceAsStream(nomeRisorsa);
	}

	/**
	 * @param nomeRisorsa nome assoluto della risorsa
	 * @return URL della risorsa, null se assente
	 */
	public URL getURL(String nomeRisorsa)
	{
		return ResourcesLoader.class.getResource(nomeRisorsa);
	}
}
