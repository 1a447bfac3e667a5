/*
 * ModelloTypeAnalyzer.analyze copies the name, income type and start year of an XML ModelloType
 * into a StudioService. The numeric income type 2 becomes TipoReddito.AUTONOMO, and the year 2018
 * is taken from the full start date.
 */
package zallavo.IDTE.studi2018.services.studio.analisi.trasversale;

import static org.junit.jupiter.api.Assertions.assertEquals;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2018.libreria.gerico.TipoReddito;
import zallavo.IDTE.studi2018.services.studio.StudioService;

import java.math.BigInteger;

import javax.xml.datatype.DatatypeFactory;

import org.junit.jupiter.api.Test;

/**
 * Il modello XML di uno studio copiato nello StudioService.
 */
class ModelloTypeAnalyzerTest {

	@Test
	void copiaCodiceTipologiaRedditoEAnnoDiDecorrenza() throws Exception {
		ModelloType modello = new ModelloType();
		modello.setNome("YK01U");
		modello.setTipologiaReddito(BigInteger.valueOf(2));
		modello.setAnnoDecorrenza(DatatypeFactory.newInstance().newXMLGregorianCalendar("2018-05-31"));

		StudioService studio = new StudioService();
		new ModelloTypeAnalyzer().analyze(studio, "modello", null, modello, 0);

		assertEquals("YK01U", studio.getCodiceStudio());
		assertEquals(TipoReddito.AUTONOMO, studio.getTipoReddito());
		assertEquals(2018, studio.getAnnoDecorrenza());
	}
}
