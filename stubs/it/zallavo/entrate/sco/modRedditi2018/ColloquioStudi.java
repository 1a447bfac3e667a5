package it.zallavo.entrate.sco.modRedditi2018;

import java.util.Vector;

/**
 * Stand-in for it.zallavo.entrate.sco.modRedditi2018.ColloquioStudi of another program (the
 * Redditi 2018 control program): the exchange area it shares with the studi library. It declares
 * what zallavo.IDTE.studi2018.studi.AreaColloquioStudi offers: the records of the studi, the
 * highest error level found, and whether the declaration has the quadri RE, RF and RG.
 */
public interface ColloquioStudi {

	Vector<String> getV_recordStudi();

	int getMaxLivelloErrore();

	void setMaxLivelloErrore(int maxLivelloErrore);

	boolean esisteQuadroRE();

	boolean esisteQuadroRF();

	boolean esisteQuadroRG();
}
