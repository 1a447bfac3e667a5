/*
 * Static helpers that read text and serialized resources from the jar, write line files, and fill
 * lookup tables of territorial clusters. caricaTerr and the six column getters share a cache that
 * holds one file: a getter that asks for a different file reloads every column, so the vectors
 * other callers got earlier stop being current. leggiMatrici takes its resource name from the
 * static name set by setNomeFile, so that setter must run first. The three caricaHt methods fill a
 * caller-supplied Hashtable with keys made of the file name followed by an area code, and values
 * that are the cluster as an Integer.
 */
package zallavo.IDTE.studi2018.motore.modelEntity;

import zallavo.IDTE.studi2018.libreria.common.MetodiUtili;
import zallavo.IDTE.studi2018.libreria.gerico.GericoConstants;
import zallavo.IDTE.studi2018.libreria.io.LettoreRisorse;
import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreComunale;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreProvinciale;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.chiavevalore.CaricatoreTerritorialitaChiaveValoreRegionale;
import zallavo.IDTE.studi2018.resources.codecs.territorialita.ProvinciaCodiceSiglaResult;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import v8e1moto.Matrice;

public class CalcoloSet implements GericoConstants 
{

	/**
	 * First three columns of the cached territorial file; every line loaded adds one element to
	 * each, so their indexes match the file's line numbers.
	 */
	private static Vector primaColonnaTerr = null;
	private static Vector secondaColonnaTerr = null;
	private static Vector terzaColonnaTerr = null;
	/**
	 * Fourth to sixth columns get an element only from lines that have that many fields, so they
	 * can be shorter than the first three and their indexes can fall out of step with them.
	 */
	private static Vector quartaColonnaTerr = null;
	private static Vector quintaColonnaTerr = null;
	private static Vector sestaColonnaTerr = null;
	/**
	 * Starts as an empty string and holds the lowercased name that leggiMatrici appends to the
	 * data directory.
	 */
	private static String fieldNomeFile = new String();
	/**
	 * Matrice read by the last leggiMatrici call, or set directly through setMatrice.
	 */
	private static Matrice fieldMatrice = null;
	/**
	 * Lowercased name of the file now held in the column vectors; null while nothing is loaded or
	 * after a failed load.
	 */
	private static String fileCaricato = null;
	/**
	 * Only stored and read through its accessors in this class, always lowercased when not null.
	 */
	private static String fileTerrCaricato = null;




	/**
	 * Carica le colonne del file di territorialita'
	 */
	private static boolean caricaTerr(String nomeFile, String separator)
	{
		// The columns are reset before reading and no file is named loaded until the read ends, so
		// a failed load is never served from the cache.
		setFileCaricato(null);
		// Fresh vectors are created rather than cleared, so a Vector returned earlier by a getter
		// keeps the previous file's data.
		primaColonnaTerr = new Vector();
		secondaColonnaTerr = new Vector();
		terzaColonnaTerr = new Vector();
		quartaColonnaTerr = new Vector();
		quintaColonnaTerr = new Vector();
		sestaColonnaTerr = new Vector();
		try
		{
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			// The name is used as given, with no data-directory prefix, unlike leggiRigaFile and
			// leggiMatrici.
			BufferedReader bin = lettoreRisorse.leggiFileDaJar(nomeFile);
			String riga = bin.readLine();
			while(riga != null)
			{
				// StringTokenizer treats each character of separator as a delimiter and skips
				// empty fields. Each line needs at least three fields: on a shorter line nextToken
				// throws NoSuchElementException, which is not an IOException and so leaves the
				// method.
				StringTokenizer strTok = new StringTokenizer(riga, separator);
				primaColonnaTerr.addElement( strTok.nextToken().trim() );
				secondaColonnaTerr.addElement( strTok.nextToken().trim() );
				terzaColonnaTerr.addElement( strTok.nextToken().trim() );
				if(strTok.hasMoreTokens())
					quartaColonnaTerr.addElement( strTok.nextToken().trim() );
				if(strTok.hasMoreTokens())
					quintaColonnaTerr.addElement( strTok.nextToken().trim() );
				if(strTok.hasMoreTokens())
					sestaColonnaTerr.addElement( strTok.nextToken().trim() );
				riga = bin.readLine();
			}
			setFileCaricato(nomeFile);
			bin.close();
			return true;
		}
		catch(IOException e)
		{
			// Columns may hold part of the file here, but fileCaricato stays null, so the next
			// getter call reloads.
			return false;
		}
	}

	/**
	 * getFileCaricato
	 */
	public static String getFileCaricato()
	{
		if(fileCaricato!=null)
			return fileCaricato.toLowerCase();
		else
			return fileCaricato;
	}

	/**
	 * getFileTerrCaricato
	 */
	public static String getFileTerrCaricato()
	{
		if(fileTerrCaricato!=null)
			return fileTerrCaricato.toLowerCase();
		else
			return fileTerrCaricato;
	}

	public static Matrice getMatrice()
	{
		return fieldMatrice;
	}

	/**
	 * getNomeFile
	 */
	public static String getNomeFile()
	{
		if(fieldNomeFile != null)
			return fieldNomeFile.toLowerCase();
		else
			return fieldNomeFile;
	}

	/**
	 * getPrimaColonnaTerr
	 */
	public static Vector getPrimaColonnaTerr(String nomeFile, String separator)
	{
		// The cached name is lowercase, so only a lowercase nomeFile can hit the cache; any other
		// spelling reloads the file on each call. Null is returned only when the load fails.
		if( (getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return primaColonnaTerr;
		else
			return null;
	}

	/**
	 * getQuartaColonnaTerr
	 */
	public static Vector getQuartaColonnaTerr(String nomeFile, String separator)
	{
		// Same cache test as the other getters; the vector may be empty or shorter than the first
		// column.
		if( (getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return quartaColonnaTerr;
		else
			return null;
	}

	/**
	 * getQuintaColonnaTerr
	 */
	public static Vector getQuintaColonnaTerr(String nomeFile, String separator)
	{
		if( (getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return quintaColonnaTerr;
		else
			return null;
	}

	/**
	 * getSecondaColonnaTerr
	 */
	public static Vector getSecondaColonnaTerr(String nomeFile, String separator)
	{
		if( (getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return secondaColonnaTerr;
		else
			return null;
	}

	/**
	 * getSestaColonnaTerr
	 */
	public static Vector getSestaColonnaTerr(String nomeFile, String separator)
	{
		if( (getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return sestaColonnaTerr;
		else
			return null;
	}

	/**
	 * getTerzaColonnaTerr
	 */
	public static Vector getTerzaColonnaTerr(String nomeFile, String separator)
	{
		if( (getFileCaricato() != null && getFileCaricato().equals(nomeFile)) ||
				caricaTerr(nomeFile, separator))
			return terzaColonnaTerr;
		else
			return null;
	}

	/**
	 * Returns every line of nomeFile in order, untrimmed, with the path used as given; an empty
	 * file gives an empty vector and an IOException gives null.
	 */
	public static Vector<String> leggi(String nomeFile)
	{
		Vector vett = new Vector();
		try
		{
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			BufferedReader bin = lettoreRisorse.leggiFileDaJar(nomeFile);
			String riga = bin.readLine();
			while(riga != null)
			{
				vett.addElement(riga);
				riga = bin.readLine();
			}
			if(riga == null)
				bin.close();
			return vett;
		}
		catch(IOException e)
		{
			return null;
		}
	}

	/**
	 * leggiMatrici
	 */
	public static void leggiMatrici() throws IOException, ClassNotFoundException
	{
		try
		{
			// With the initial empty name the path is just the data directory, so setNomeFile must
			// be called before this.
			String nomeRisorsa = "/zallavo/IDTE/studi2018/risorse/dati/" + getNomeFile();
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			InputStream is = lettoreRisorse.creaInputStreamDaJar(nomeRisorsa);

			ObjectInputStream oin = new ObjectInputStream(is);
			// The stream must hold a serialized Matrice; any other object makes the cast throw
			// ClassCastException.
			CalcoloSet.setMatrice( (Matrice)oin.readObject() );
			oin.close();
		}
		catch(IOException e)
		{
			// The exceptions thrown here carry no message or cause from the original failure.
			throw new IOException();
		}
		catch(ClassNotFoundException e)
		{
			throw new ClassNotFoundException();
		}
	}

	/**
	 * scrivi
	 */
	public static boolean scrivi(Vector righe, String nomeFile, boolean append)
	{
		// With append true the lines go after the file's existing content, otherwise the file is
		// truncated; the writers are closed on both success and failure.
		try (FileWriter outf = new FileWriter(nomeFile, append);
				BufferedWriter out = new BufferedWriter(outf))
		{
			// righe must hold at least one element, and each must be a String: an empty vector
			// makes elementAt(0) throw ArrayIndexOutOfBoundsException, which is not turned into
			// false. Lines are separated by newLine with no break after the last.
			out.write( (String)righe.elementAt(0) );
			for (int i=1;i<righe.size();i++)
			{
				out.newLine();
				out.write( (String)righe.elementAt(i) );
			}
		}
		catch(IOException ioe)
		{
			return false;
		}
		return true;
	}

	/**
	 * scriviTrace
	 */
	public static boolean scriviTrace(Vector righe, String nomeFile, boolean append)
	{
		try (FileWriter outf = new FileWriter(nomeFile, append);
				BufferedWriter out = new BufferedWriter(outf))
		{
			// One Date is taken for the whole call, so every entry carries the same timestamp.
			Date d = new Date();
			String rigaOra = MetodiUtili.dataAStringa(d);
			// Example: for righe ["a","b"] it writes timestamp+"[a]"+LINE_SEPARATOR, then a
			// newLine, then timestamp+"[(1) b]"+LINE_SEPARATOR; only entries after the first get
			// the "(i)" index.
			rigaOra = rigaOra.concat(
					"[" + String.valueOf( righe.elementAt(0) + "]")
					);
			out.write(rigaOra + LINE_SEPARATOR);
			for (int i=1;i<righe.size();i++)
			{
				out.newLine();
				rigaOra = MetodiUtili.dataAStringa(d);
				rigaOra = rigaOra.concat(
						"[(" + i + ") " + String.valueOf( righe.elementAt(i) + "]")
						);
				out.write(rigaOra + LINE_SEPARATOR);
			}
			// A final LINE_SEPARATOR closes the block written by this call.
			out.write(LINE_SEPARATOR);
		}
		catch(IOException ioe)
		{
			return false;
		}
		return true;
	}

	/**
	 * setFileCaricato
	 */
	public static void setFileCaricato(String file)
	{
		// Names are stored lowercased so the comparisons in the column getters are made against a
		// lowercase name.
		if(file!=null)
			fileCaricato = file.toLowerCase();
		else
			fileCaricato = file;
	}

	/**
	 * setFileTerrCaricato
	 */
	public static void setFileTerrCaricato(String fileTerr)
	{
		if(fileTerr!=null)
			fileTerrCaricato = fileTerr.toLowerCase();
		else
			fileTerrCaricato = fileTerr;
	}

	/**
	 * setMatrice
	 */
	public static void setMatrice(Matrice matrice)
	{
		fieldMatrice = matrice;
	}

	/**
	 * setNomeFile
	 */
	public static void setNomeFile(String nomeFile)
	{
		if(nomeFile != null)
			fieldNomeFile = nomeFile.toLowerCase();
		else
			fieldNomeFile = nomeFile;
	}

	/**
	 * caricaHtTerritorialitaComunale
	 */
	public static void caricaHtTerritorialitaComunale(String nomeFile, Hashtable htTerritorialitaComunale, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws IOException, CaricatoreRisorsaException {

		CaricatoreTerritorialitaChiaveValoreComunale caricatoreTerritorialitaComunale = new CaricatoreTerritorialitaChiaveValoreComunale(nomeFile, corrispondenzaRisorseStudio);
		Map<String,Double> mappaCodCatCluster = caricatoreTerritorialitaComunale.getMappa();
		Iterator<String> keys = mappaCodCatCluster.keySet().iterator();
		while( keys.hasNext() )
		{
			String codiceCatastale = keys.next();
			Double cluster = mappaCodCatCluster.get(codiceCatastale);
			// intValue truncates toward zero, so a cluster of 2.9 becomes 2.
			Integer iCluster = new Integer(cluster.intValue());
			StringBuffer sbKey = new StringBuffer();
			// The key is the file name followed directly by the cadastral code, e.g. "f.txt" and
			// "K1" give "f.txtK1", so one table can hold clusters from several files; a key
			// already present is overwritten.
			sbKey.append(nomeFile);
			sbKey.append(codiceCatastale);
			htTerritorialitaComunale.put(sbKey.toString(), iCluster);
		}
	}

	/**
	 * caricaHtTerritorialitaProvinciale
	 */
	public static void caricaHtTerritorialitaProvinciale(String nomeFile, Hashtable htTerritorialitaProvinciale, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws IOException, CaricatoreRisorsaException
	{
		CaricatoreTerritorialitaChiaveValoreProvinciale caricatoreTerritorialitaProvinciale = new CaricatoreTerritorialitaChiaveValoreProvinciale(nomeFile, corrispondenzaRisorseStudio);
		Map<String,Double> mappaProvinciaCluster = caricatoreTerritorialitaProvinciale.getMappa();
		CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla = new CaricatoreProvinciaCodiceSigla();
		Map<String,ProvinciaCodiceSiglaResult.Provincia> mappaCodiceProvincia = caricatoreProvinciaCodiceSigla.getMappaCodiceProvincia();
		Iterator<String> keys = mappaProvinciaCluster.keySet().iterator();
		while( keys.hasNext() )
		{
			String codiceProvincia = keys.next();
			// Every province code in the cluster map must exist in the code-to-province map;
			// otherwise provincia is null and getSiglaProvincia throws NullPointerException. The
			// key is built from the province abbreviation, not the code.
			ProvinciaCodiceSiglaResult.Provincia provincia = mappaCodiceProvincia.get(codiceProvincia);
			String siglaProvincia = provincia.getSiglaProvincia();
			Double cluster = mappaProvinciaCluster.get(codiceProvincia);
			Integer iCluster = new Integer(cluster.intValue());
			StringBuffer sbKey = new StringBuffer();
			sbKey.append(nomeFile);
			sbKey.append(siglaProvincia);
			htTerritorialitaProvinciale.put(sbKey.toString(), iCluster);
		}
		
	}

	/**
	 * caricaHtTerritorialitaRegionale
	 */
	public static void caricaHtTerritorialitaRegionale(String nomeFile, Hashtable htTerritorialitaRegionale, CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) throws IOException, CaricatoreRisorsaException {
		// Same pattern as the communal table, with keys made of the file name followed by the
		// region code.
		CaricatoreTerritorialitaChiaveValoreRegionale caricatoreTerritorialitaRegionale = new CaricatoreTerritorialitaChiaveValoreRegionale(nomeFile, corrispondenzaRisorseStudio);
		Map<String,Double> mappaCodiceRegioneCluster = caricatoreTerritorialitaRegionale.getMappa();
		Iterator<String> keys = mappaCodiceRegioneCluster.keySet().iterator();
		while( keys.hasNext() )
		{
			String codiceRegione = keys.next();
			Double cluster = mappaCodiceRegioneCluster.get(codiceRegione);
			Integer iCluster = new Integer(cluster.intValue());
			StringBuffer sbKey = new StringBuffer();
			sbKey.append(nomeFile);
			sbKey.append(codiceRegione);
			htTerritorialitaRegionale.put(sbKey.toString(), iCluster);
		}
		
	}

	/**
	 * leggiRigaFile
	 */
	public static String leggiRigaFile(String filepath, String rigaIniziaCon) throws IOException
	{
		String riga = null;
			// filepath is taken relative to the same data directory used by leggiMatrici.
			String nomeRisorsa = "/zallavo/IDTE/studi2018/risorse/dati/" + filepath;
			LettoreRisorse lettoreRisorse = new LettoreRisorse();
			BufferedReader bufferedReader = lettoreRisorse.leggiFileDaJar(nomeRisorsa);
			String linea = bufferedReader.readLine();
			while(linea != null)
			{
				// Matching is by prefix and the first match wins: a prefix "AB" also matches a
				// line starting "ABC". Without a match the method returns null.
				if(linea.startsWith(rigaIniziaCon))
				{
					riga = linea;
					break;
				}
				linea = bufferedReader.readLine();
			}
			bufferedReader.close();
		return riga;
	}

}
