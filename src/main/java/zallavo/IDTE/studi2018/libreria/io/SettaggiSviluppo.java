package zallavo.IDTE.studi2018.libreria.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SettaggiSviluppo 
{
	private static Map<String, String> mappaSettaggi;

	static 
	{
		// The leading slash makes the name absolute on the class path.
		String fileName = "/zallavo/IDTE/studi2018/risorse/dati/setup.property";
	
		// Carico i settaggi dal file di proprieta'
		Properties prop = null; 
		try
		{
			InputStream f = new LettoreRisorse().creaInputStreamDaJar(fileName);
			prop = new Properties(); 
			
			// The stream is not closed if load throws, and the exception is then rethrown without
			// its cause.
			prop.load(f);
			f.close();
			 
			mappaSettaggi = new HashMap<String, String>();
			String szKey;
			for(Object key : prop.keySet())
	        {
				szKey = (String) key; 
	            mappaSettaggi.put(szKey, prop.getProperty(szKey));
	        }
		}
		catch (IOException e)
		{
			// Any IO failure here makes the class fail to initialize, so every later use of the
			// class fails as well.
			throw new RuntimeException("Eccezione IO su blocco static per " + fileName);
		}
	}
		
	
	/**
	 * Restituisce l'esito del settaggio indicato.
	 * @param s nome del settaggio
	 * @return true se il settaggio non e' definito o vale "s"; false altrimenti
	 */
	public static boolean getEsito(String s) 
	{	
		String val = mappaSettaggi.get(s);
		// A setting that is not defined counts as enabled, so removing a key turns its feature on.
		if (null == val)
			return true;

		val = val.trim(); 
		// Only "s", ignoring case and surrounding spaces, gives true; any other value, for example
		// "si", gives false.
		return val.equalsIgnoreCase("s");
	}
}
