package zallavo.IDTE.studi2018.resources.codecs.minimi.cluster;

/**
 * Minimo di una variabile secondo che la variabile sia presente (valore dichiarato maggiore di
 * zero) o assente.
 */
public class PresenzaAssenzaMinimiResult
{
	/**
	 * Both minima are set once in the constructor and never change.
	 */
	private final double mMinimoPresenza;
	private final double mMinimoAssenza;

	public PresenzaAssenzaMinimiResult(double minimoPresenza, double minimoAssenza)
	{
		mMinimoPresenza = minimoPresenza;
		mMinimoAssenza = minimoAssenza;
	}

	public double getMinimoPresenza()
	{
		return mMinimoPresenza;
	}

	public double getMinimoAssenza()
	{
		return mMinimoAssenza;
	}
}
