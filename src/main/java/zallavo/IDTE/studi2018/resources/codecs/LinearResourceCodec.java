package zallavo.IDTE.studi2018.resources.codecs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Base dei codec che leggono la risorsa riga per riga (UTF-8): ogni riga non vuota e' divisa sul
 * separatore (un'espressione regolare, come in String.split) nei suoi campi, senza spazi ai bordi, e
 * passata ad aggiungiRiga sul risultato creato da nuovoRisultato. Ogni decode riparte da un
 * risultato nuovo, percio' lo stesso codec si puo' riusare dopo releaseInput.
 */
public abstract class LinearResourceCodec<R> implements ResourceCodec<R, InputStream>
{
	private final String mSeparatore;
	private InputStream mInput;

	/**
	 * @param separatore espressione regolare che separa i campi di una riga
	 */
	protected LinearResourceCodec(String separatore)
	{
		mSeparatore = separatore;
	}

	@Override
	public void setInput(InputStream input)
	{
		mInput = input;
	}

	@Override
	public R decode() throws Exception
	{
		R risultato = nuovoRisultato();
		// The reader is not closed here. The stream is closed only by releaseInput.
		BufferedReader reader = new BufferedReader(new InputStreamReader(mInput, StandardCharsets.UTF_8));
		String riga;
		while ((riga = reader.readLine()) != null)
		{
			// Lines holding only whitespace are skipped as well.
			if (riga.trim().length() == 0)
				continue;
			// Limit -1 keeps trailing empty fields, so "KEY*" gives two fields with the second
			// empty. Without it, the value column would be missing.
			String[] campi = riga.split(mSeparatore, -1);
			for (int i = 0; i < campi.length; i++)
				campi[i] = campi[i].trim();
			aggiungiRiga(risultato, campi);
		}
		return risultato;
	}

	@Override
	public void releaseInput() throws IOException
	{
		InputStream input = mInput;
		mInput = null;
		// The field is cleared before closing, so the codec holds no stream even if close throws.
		input.close();
	}

	/**
	 * @return il risultato vuoto, da riempire con le righe della risorsa
	 */
	protected abstract R nuovoRisultato();

	/**
	 * Aggiunge al risultato una riga della risorsa.
	 * @param risultato risultato in costruzione
	 * @param campi campi della riga
	 */
	protected abstract void aggiungiRiga(R risultato, String[] campi) throws Exception;
}
