package zallavo.IDTE.studi2018.libreria.io;

import zallavo.IDTE.studi2018.libreria.risorse.ResourcesLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * @brief Lettore di risorse.
 */
public class LettoreRisorse
{
	// ======================================
	// 		PRIVATE
	private static BufferedReader br = null;
	
	// ======================================
	//		PUBLIC	
	
	/**
	 * @param nomeRisorsa risorsa da leggere
	 * @return BufferedReader
	 * @brief legge da fileSystem
	 */
	public BufferedReader leggiFileDaFileSystem(String nomeRisorsa) throws FileNotFoundException
	{
        // FileReader decodes with the platform default charset, unlike the UTF-8 reader used for
        // resources in the JAR.
        return new BufferedReader (new FileReader (new File (nomeRisorsa)));
    }	
    
    /**
     * @brief Legge una risorsa nel Jar
     * @param nomeRisorsa
     * @return BufferedReader
     */
	public BufferedReader leggiFileDaJar(String nomeRisorsa) throws IOException
	{		
		return new BufferedReader(creaInputStreamReaderDaJar(nomeRisorsa));
    }
	
	/**
	 * @brief Legge un inputStreamReader da un Jar
	 * @param nomeRisorsa
	 * @return InputStreamReader
	 */
	public InputStreamReader creaInputStreamReaderDaJar(String nomeRisorsa) throws IOException
	{		
		// Resources in the JAR are always decoded as UTF-8 whatever the platform charset is.
		return new InputStreamReader(creaInputStreamDaJar(nomeRisorsa), "UTF-8");
	}
	
	/**
     * @brief Legge un inputStream da un Jar
     * @param nomeRisorsa
     * @return InputStream
     */
	public InputStream creaInputStreamDaJar(String nomeRisorsa) throws IOException
	{
		ResourcesLoader resourcesLoader = new ResourcesLoader();
		return resourcesLoader.getFileRisorsa(nomeRisorsa);
	}
	
	/**
	 * Ritorna risorsa
	 * @param nomeRisorsa
	 * @return url 
	 */
	public URL leggiUrlDaJar(String nomeRisorsa) 
	{
		ResourcesLoader resourcesLoader = new ResourcesLoader();
		return resourcesLoader.getURL(nomeRisorsa);
	}
	
	/**
     * Ritorna risorsa
     * @param nomeRisorsa
     * @return String url 
     */
	public String leggiStringaUrlDaJar(String nomeRisorsa)
    {
        // If the resource is not found and getURL returns null, this throws NullPointerException.
        return leggiUrlDaJar(nomeRisorsa).toString();
    }
	
	/**
	 * Controlla l'esistenza di un file all'interno del JAR.
	 * @param nomeRisorsa File da controllare
	 * @return boolean true se il file esiste nel JAR
	 */
	public boolean fileEsistenteNelJar(String nomeRisorsa)
	{
	   
	    // Looks the name up through the system class loader, not through ResourcesLoader, so the
	    // result can differ from what the read methods find; the name takes no leading slash.
	    URL url = ClassLoader.getSystemClassLoader().getResource(nomeRisorsa);
	    if (url != null) {
	        return true;
	    }
	    return false;
	}
    
	/**
	 * Controlla esistenza file su disco.
	 * @param nomeRisorsa
	 * @return boolean
	 */
	public boolean fileEsistenteSuDisco(String nomeRisorsa)
	{		
		return new File(nomeRisorsa).exists();
	}

}
