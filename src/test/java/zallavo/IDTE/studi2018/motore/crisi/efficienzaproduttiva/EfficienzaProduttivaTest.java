package zallavo.IDTE.studi2018.motore.crisi.efficienzaproduttiva;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53U;

/**
 * VAR_EFF di WG53U con tre anni precedenti, coefficienti dei file _corr5_eff_impr/_prof.
 * Valori attesi ricalcolati fuori dal codice con la formula di frontiera (EFF arrotondate a 8
 * decimali).
 */
public class EfficienzaProduttivaTest {

	@Test
	void impresaEProfessionista() throws Exception {
		// ricavi 125000 (KNRIST-KACOR2 > F00101), addetti 2; anni precedenti: ricavi 110000,
		// 104000, 95000, beni 22000, 24000, 25000, addetti 2, 3, 1 (titolare persona fisica)
		CalcoloWG53U impresa = new CalcoloWG53U(posizione("TipRedd", "1", "CodiceFiscale", "RSSMRA70A01F205X",
				"F00101", "120000", "KNRIST", "130000", "KACOR2", "5000", "A00101_NEW", "312", "F02901", "20000",
				"RIC_CONG_1AP_EURO", "110000", "STOCK_1AP_EURO", "22000", "A00101_NEW_1AP", "312",
				"RIC_CONG_2AP_EURO", "100000", "MAG_TEO_2AP_EURO", "4000", "STOCK_2AP_EURO", "24000", "A00101_NEW_2AP", "624",
				"RIC_CONG_3AP_EURO", "95000", "STOCK_3AP_EURO", "25000"));
		// One instance serves both cases. The first argument matches TipRedd: 1 for a business, 2
		// for a professional.
		EfficienzaProduttiva eff = new EfficienzaProduttiva();
		// EFF 0.82604462 contro il massimo 0.83961505 (3AP)
		assertEquals(-0.01357043, eff.calcolaVAR_EFF(1, impresa), 1e-8);

		// compensi 85000 (KNRIST > G00101), addetti 1760/1920 ore; anni precedenti: compensi
		// 80000, 75000, 70000, beni 16000, 17000, 18000, addetti 1 + 1 dipendente, 0.75, 1 (minimo)
		CalcoloWG53U prof = new CalcoloWG53U(posizione("TipRedd", "2", "CodiceFiscale", "RSSMRA70A01F205X",
				"G00101", "80000", "KNRIST", "85000", "D04501", "40", "D04601", "44", "G01401", "15000",
				"RIC_CONG_1AP_PROF_EURO", "78000", "MAG_TEO_1AP_PROF_EURO", "2000", "STOCK_1AP_PROF_EURO", "16000",
				"ORE_SETTIMANALI_1AP", "40", "SETTIMANE_ANNO_1AP", "48", "A00101_PROF_NEW_1AP", "312",
				"RIC_CONG_2AP_PROF_EURO", "75000", "STOCK_2AP_PROF_EURO", "17000", "ORE_SETTIMANALI_2AP", "30", "SETTIMANE_ANNO_2AP", "48",
				"RIC_CONG_3AP_PROF_EURO", "70000", "STOCK_3AP_PROF_EURO", "18000"));
		// EFF 0.87732374 contro il massimo 0.87448129 (2AP)
		assertEquals(0.00284245, eff.calcolaVAR_EFF(2, prof), 1e-8);
		// The getter returns the value of the last calcolaVAR_EFF call.
		assertEquals(0.00284245, eff.getVar_EFF(), 1e-8);
	}
}
