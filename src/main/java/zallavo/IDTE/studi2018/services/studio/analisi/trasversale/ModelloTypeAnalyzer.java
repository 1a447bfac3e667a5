/*
 * Copies three values from a ModelloType element into the StudioService helper: its name as the
 * study code, its income type as an int, and the year of its effective-date calendar.
 */
package zallavo.IDTE.studi2018.services.studio.analisi.trasversale;

import zallavo.IDTE.studi.libreria.xml.modello.v1.ModelloType;
import zallavo.IDTE.studi2018.services.binding.JaxbedXmlException;
import zallavo.IDTE.studi2018.services.binding.TagAnalyzer;
import zallavo.IDTE.studi2018.services.studio.StudioService;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

public class ModelloTypeAnalyzer implements TagAnalyzer<StudioService> {

	@Override
	public void analyze(StudioService helper, String fieldName, Object xmlElementParent, Object xmlElement, int index)
			throws JaxbedXmlException {
		// The cast throws ClassCastException if the element passed in is not a ModelloType.
		ModelloType modelloType = (ModelloType)xmlElement;

		String codiceStudio ;
		codiceStudio = modelloType.getNome() ;
		helper.setCodiceStudio(codiceStudio) ;

		BigInteger biTipologiaReddito ;
		
		biTipologiaReddito = modelloType.getTipologiaReddito() ;
		// intValue keeps only the low 32 bits, so a value above Integer.MAX_VALUE would wrap.
		helper.initDaTipologiaReddito(biTipologiaReddito.intValue()) ;

		XMLGregorianCalendar gregorianCalendar ;
		int annoDecorrenza ;

		gregorianCalendar = modelloType.getAnnoDecorrenza() ;
		
		annoDecorrenza = gregorianCalendar.getYear() ;
		helper.setAnnoDecorrenza(annoDecorrenza) ;
	}

}
