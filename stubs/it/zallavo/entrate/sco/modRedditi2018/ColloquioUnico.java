package it.zallavo.entrate.sco.modRedditi2018;

/**
 * Stand-in for it.zallavo.entrate.sco.modRedditi2018.ColloquioUnico of another program (the
 * Redditi 2018 control program): its view of the declaration that ModSettorePerParametri compares
 * with the Parametri records. A plain bean with the members the library calls: the model
 * (1 PF, 2 SP, 3 SC, 4 ENC), the regime (1 semplificata, 2 ordinaria) and the amounts of the
 * quadri RF/RG; an amount the declaration does not carry is null.
 */
public class ColloquioUnico {

	private int modello_F;
	private int regime_F;
	private Long esistenze_unico;
	private Long esistenzeUA_unico;
	private Long rimanenze_unico;
	private Long rimanenzeUA_unico;
	private Long costi_unico;
	private Long adeguamento_unico;
	private Long reddito_unico;

	public int getModello_F() { return modello_F; }
	public void setModello_F(int modello_F) { this.modello_F = modello_F; }

	public int getRegime_F() { return regime_F; }
	public void setRegime_F(int regime_F) { this.regime_F = regime_F; }

	/** F01201+F00901, RG13 col.1 */
	public Long getEsistenze_unico() { return esistenze_unico; }
	public void setEsistenze_unico(Long esistenze_unico) { this.esistenze_unico = esistenze_unico; }

	/** F00601, RG13 col.2 */
	public Long getEsistenzeUA_unico() { return esistenzeUA_unico; }
	public void setEsistenzeUA_unico(Long esistenzeUA_unico) { this.esistenzeUA_unico = esistenzeUA_unico; }

	/** F01301+F01001, RG38 col.2 */
	public Long getRimanenze_unico() { return rimanenze_unico; }
	public void setRimanenze_unico(Long rimanenze_unico) { this.rimanenze_unico = rimanenze_unico; }

	/** F00701, RG38 col.3 */
	public Long getRimanenzeUA_unico() { return rimanenzeUA_unico; }
	public void setRimanenzeUA_unico(Long rimanenzeUA_unico) { this.rimanenzeUA_unico = rimanenzeUA_unico; }

	/** F01401+F01101, RG15 */
	public Long getCosti_unico() { return costi_unico; }
	public void setCosti_unico(Long costi_unico) { this.costi_unico = costi_unico; }

	/** F00301, RG5 col.1 / RF12 col.1 */
	public Long getAdeguamento_unico() { return adeguamento_unico; }
	public void setAdeguamento_unico(Long adeguamento_unico) { this.adeguamento_unico = adeguamento_unico; }

	/** F02801 */
	public Long getReddito_unico() { return reddito_unico; }
	public void setReddito_unico(Long reddito_unico) { this.reddito_unico = reddito_unico; }
}
