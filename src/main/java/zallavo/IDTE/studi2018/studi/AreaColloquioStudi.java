/*
 * Holds the state of one studies exchange: the record vector given at construction, a maximum
 * error level, and flags for quadro RE, RF and RG. Only code in this package can set the flags,
 * while any caller can read them.
 */
package zallavo.IDTE.studi2018.studi;

import it.zallavo.entrate.sco.modRedditi2018.ColloquioStudi;

import java.util.Vector;

public class AreaColloquioStudi implements ColloquioStudi {

	/**
	 * Starts at 0; the setter stores whatever it is given without comparing it to the current
	 * value.
	 */
	private int maxLivelloErrore = 0;
	private Vector<String> v_recordStudi = null;
	private boolean esisteQuadroRE ;
	private boolean esisteQuadroRF ;
	private boolean esisteQuadroRG ;
	
	public AreaColloquioStudi(Vector<String> v_record) {
		setV_recordStudi(v_record);
	}

	public int getMaxLivelloErrore() {
		return maxLivelloErrore;
	}

	/**
	 * Returns the vector passed to the constructor itself, not a copy.
	 */
	public Vector<String> getV_recordStudi() {
		return v_recordStudi;
	}

	public void setMaxLivelloErrore(int newOut_maxLivelloErrore) {
		this.maxLivelloErrore = newOut_maxLivelloErrore;
	}

	private void setV_recordStudi(Vector<String> newV_recordStudi) {
		this.v_recordStudi = newV_recordStudi;
	}
	
	void setEsisteQuadroRE(boolean esiste) {
		esisteQuadroRE = esiste ;
	}
	
	public boolean esisteQuadroRE() {
		return esisteQuadroRE ;
	}
	
	void setEsisteQuadroRF(boolean esiste) {
		esisteQuadroRF = esiste ;
	}

	public boolean esisteQuadroRF() {
		return esisteQuadroRF ;
	}

	void setEsisteQuadroRG(boolean esiste) {
		esisteQuadroRG = esiste ;
	}

	public boolean esisteQuadroRG() {
		return esisteQuadroRG ;
	}

}
