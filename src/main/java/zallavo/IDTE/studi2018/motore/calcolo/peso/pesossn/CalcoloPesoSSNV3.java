/*
 * Computes an SSN weight from A, B and an INCID percentage derived by INCID_V1 from the Calcolo.
 * INCID is rounded with CalcoliUtili.roundSas8 to the precision fixed at construction before the
 * capped ratio is applied. The two public methods differ only in the codec built for INCID_V1.
 */
package zallavo.IDTE.studi2018.motore.calcolo.peso.pesossn;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.forzalavoro.IForzaLavoro;
import zallavo.IDTE.studi2018.motore.calcolo.peso.pesossn.calcoli.incid.INCID_V1;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;
import zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore.ListaDoubleCodec;
import zallavo.IDTE.studi2018.resources.codecs.generici.condizionati.ListaDoubleColonnaCondizioneCodec;

/**
 * 
 * Classe di calcolo del peso SSN con INCID calcolato e arrotondato
 * 
 */
public class CalcoloPesoSSNV3 {
	
	/**
	 * Precision passed to roundSas8; it is set once in the constructor and is the only state of
	 * the instance.
	 */
	private int mArrotondamento;

	public CalcoloPesoSSNV3(int arrotondamento) {
		mArrotondamento = arrotondamento;
	}
	
	public double getPesoSSN(Calcolo calcolo, double A, double B) throws Exception
	{
		
		// A fresh codec and INCID_V1 are built on every call, so calls do not share coefficients.
		ListaDoubleCodec coeffIncidCodec = new ListaDoubleCodec(";", 1);
		INCID_V1 formuleINCID = new INCID_V1(coeffIncidCodec);
		
		double INCID = formuleINCID.getValore(calcolo);
		double PESO_SSN = calcolaPesoSSN(A, B, INCID);
		
		return PESO_SSN;
	}
	
	public double getPesoSSNConForzaLavoro(Calcolo calcolo, double A, double B, IForzaLavoro forzaLavoro) throws Exception
	{
		
		double tipologiaForzaLavoro = forzaLavoro.getValore(calcolo);
		// The labour-force value from forzaLavoro feeds the codec, so INCID depends on it.
		ListaDoubleColonnaCondizioneCodec coeffIncidCodec = new ListaDoubleColonnaCondizioneCodec(1, 2, tipologiaForzaLavoro);
		INCID_V1 formuleINCID = new INCID_V1(coeffIncidCodec);
		
		double INCID = formuleINCID.getValore(calcolo);
		double PESO_SSN = calcolaPesoSSN(A, B, INCID);
		
		return PESO_SSN;

	}
	
	private double calcolaPesoSSN(double A, double B, double INCID) {
		// Rounding comes before the ratio, so the weight reflects the rounded INCID rather than
		// the raw one.
		INCID = CalcoliUtili.roundSas8(INCID, mArrotondamento);
		
		double PESO_SSN = 0.0;
		
		// Zero A gives 0, and positive A with zero B gives 1 without dividing. Otherwise the ratio
		// is capped at 1: for example, if rounding yields INCID 50, A=80 and B=100 give
		// min(80/200, 1) = 0.4.
		if (A == 0.0)
			PESO_SSN = 0.0d;
		else if (A > 0 && B == 0)
			PESO_SSN = 1.0d;
		else
			PESO_SSN = Math.min((A)/(B/(INCID/100.0)) , 1.0);
		
		return PESO_SSN;
	}
	
}
