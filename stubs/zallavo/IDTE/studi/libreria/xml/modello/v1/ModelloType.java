package zallavo.IDTE.studi.libreria.xml.modello.v1;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType of another program: the generated XML binding
 * class of a study model (the year-independent studies library). Only the fields ModelloTypeAnalyzer reads are here,
 * as a plain bean: the study code (nome), the income type and the start date.
 */
public class ModelloType
{
	private String nome;

	private BigInteger tipologiaReddito;

	private XMLGregorianCalendar annoDecorrenza;

	public String getNome()
	{
		return nome;
	}

	public void setNome(String nome)
	{
		this.nome = nome;
	}

	public BigInteger getTipologiaReddito()
	{
		return tipologiaReddito;
	}

	public void setTipologiaReddito(BigInteger tipologiaReddito)
	{
		this.tipologiaReddito = tipologiaReddito;
	}

	public XMLGregorianCalendar getAnnoDecorrenza()
	{
		return annoDecorrenza;
	}

	public void setAnnoDecorrenza(XMLGregorianCalendar annoDecorrenza)
	{
		this.annoDecorrenza = annoDecorrenza;
	}
}
