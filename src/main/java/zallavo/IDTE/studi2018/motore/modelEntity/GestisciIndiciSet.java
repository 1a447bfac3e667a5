/*
 * Reads numeric coefficients from '*'-separated resource lines whose first field is a study code,
 * optionally narrowed by cluster and age, using the prefix search of CalcoloSet.leggiRigaFile.
 * When the exact row is missing, the cluster lookup retries with cluster 9 and the age lookup
 * retries with age 99; if that also fails the result is VALORE_NON_TROVATO. A separate check tells
 * whether a code appears as a whole line of a list file.
 */
package zallavo.IDTE.studi2018.motore.modelEntity;

import zallavo.IDTE.studi2018.libreria.gerico.GericoConstants;

import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class GestisciIndiciSet implements GericoConstants
{

	/**
	 * Valore restituito quando la riga cercata non e' presente nel file
	 */
	public static double VALORE_NON_TROVATO = Double.POSITIVE_INFINITY;

	/**
	 * Returns the second field of the first line starting with codiceStudio, or null when none
	 * does; a matching line with a single field makes nextToken throw NoSuchElementException.
	 */
	public static String leggiStringaDaFile(String filename, String codiceStudio) throws IOException
	{
		String stringa = null;
		StringTokenizer strTok = null;
		String riga = CalcoloSet.leggiRigaFile(filename, codiceStudio);
		if(riga != null)
		{
			strTok = new StringTokenizer(riga, "*");
			strTok.nextToken();			//codice studio
			stringa = strTok.nextToken();			
		}
		return stringa;
	}
	
	/**
	 * Positive infinity means no matching line; a non-numeric field throws NumberFormatException.
	 */
	public static double leggiValoreDaFile(String filename, String codiceStudio) throws IOException
	{
		double valore = VALORE_NON_TROVATO;
		String stringaValore = leggiStringaDaFile(filename, codiceStudio);
		if(stringaValore != null)
			valore = Double.parseDouble(stringaValore);
		return valore;
	}
	
	/**
	 * Se il cluster richiesto non e' presente si usa la riga con cluster 9
	 */
	public static double leggiValoreDaFile(String filename, String codiceStudio, int cluster) throws IOException 
	{
		double valore = VALORE_NON_TROVATO;
		StringTokenizer strTok = null;
		// Example: code "AB" and cluster 4 search prefix "AB*4", then "AB*9". Because matching is
		// by prefix, "AB*4" also matches a line starting "AB*45". The value is the third field.
		StringBuffer sbProxy = new StringBuffer(codiceStudio).append("*").append(cluster);
		String riga = CalcoloSet.leggiRigaFile(filename, sbProxy.toString());
		if(riga != null)
		{
			strTok = new StringTokenizer(riga, "*");
			strTok.nextToken();			//codice studio
			strTok.nextToken();			// cluster
			valore = Double.parseDouble(strTok.nextToken());
		}
		else
		{	
			sbProxy = new StringBuffer(codiceStudio).append("*").append("9");
			riga = CalcoloSet.leggiRigaFile(filename, sbProxy.toString());
			if(riga != null)
			{
				strTok = new StringTokenizer(riga, "*");
				strTok.nextToken();			//codice studio
				strTok.nextToken();			//cluster = 9
				valore = Double.parseDouble(strTok.nextToken());			
			}
		}
		return valore;
	}

	/**
	 * Se l'eta' richiesta non e' presente si usa la riga con eta' 99
	 */
	public static double leggiValoreDaFileProf(String filename, String codiceStudio, int cluster, int eta) throws IOException
	{
		double valore = VALORE_NON_TROVATO;
		StringTokenizer strTok = null;
		// Example: code "AB", cluster 4, age 35 search "AB*4*35", then "AB*4*99"; the cluster
		// itself gets no fallback here, and the value is the fourth field.
		StringBuffer sbProxy = new StringBuffer(codiceStudio).append("*").append(cluster).append("*").append(eta);
		String riga = CalcoloSet.leggiRigaFile(filename, sbProxy.toString());
		if(riga != null)
		{
			strTok = new StringTokenizer(riga, "*");
			strTok.nextToken();			//codice studio
			strTok.nextToken();			//cluster
			strTok.nextToken();			//eta
			valore = Double.parseDouble(strTok.nextToken());
		}
		else
		{
			sbProxy = new StringBuffer(codiceStudio).append("*").append(cluster).append("*").append(99);
			riga = CalcoloSet.leggiRigaFile(filename, sbProxy.toString());
			if(riga != null)
			{
				strTok = new StringTokenizer(riga, "*");
				strTok.nextToken();			//codice studio
				strTok.nextToken();			//cluster
				strTok.nextToken();			//eta = 99
				valore = Double.parseDouble(strTok.nextToken());			
			}
		}
		return valore;
	}

	public static boolean isStudioInElenco(String codiceStudio, String filepath)
	{
		// Compares whole lines with equals, with no trimming, and reads filepath with no
		// data-directory prefix. When reading fails leggi returns null, and indexOf then throws
		// NullPointerException.
		Vector elencoStudi = CalcoloSet.leggi(filepath);
		if(elencoStudi.indexOf(codiceStudio) != -1)
			return true;
		else
			return false;	
	}

}
