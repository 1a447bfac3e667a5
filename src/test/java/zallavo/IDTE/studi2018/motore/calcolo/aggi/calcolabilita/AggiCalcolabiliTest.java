package zallavo.IDTE.studi2018.motore.calcolo.aggi.calcolabilita;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG54U;

/** Aggi: ricavi da aggi F00801, costo del venduto degli aggi F00901 - F01001, CVPROD da F01201. */
public class AggiCalcolabiliTest {

	/**
	 * The same position goes to the three checks: 2014, 2015, WM13U.
	 */
	static boolean[] calcolabili(String... campiValori) throws Exception {
		Hashtable<String, String> p = posizione(campiValori);
		return new boolean[] { new AggiCalcolabiliSpecificaTecnicaAggi2014(new CalcoloWG54U(p)).aggiCalcolabili(p),
				new AggiCalcolabiliSpecificaTecnicaAggi2015().aggiCalcolabili(p), new AggiCalcolabiliTipoWM13U().aggiCalcolabili(p) };
	}

	@Test
	void aggiCalcolabili() throws Exception {
		// Aggi 1000 above cost 600, with CVPROD 5000.
		assertArrayEquals(new boolean[] { true, true, true }, calcolabili("TipRedd", "1", "F00801", "1000", "F00901", "600", "F01201", "5000"));
		// costo del venduto degli aggi negativo: ricondotto a 0
		assertArrayEquals(new boolean[] { true, true, true }, calcolabili("TipRedd", "1", "F00801", "1000", "F01001", "600", "F01201", "5000"));
	}

	@Test
	void costoAggiNonInferioreOCvprodNullo() throws Exception {
		// A cost equal to the aggi is not enough: it must be strictly lower.
		assertArrayEquals(new boolean[] { false, false, false }, calcolabili("TipRedd", "1", "F00801", "1000", "F00901", "1000", "F01201", "5000"));
		// un CVPROD nullo esclude gli aggi salvo che per WM13U; uno negativo sempre
		assertArrayEquals(new boolean[] { false, false, true }, calcolabili("TipRedd", "1", "F00801", "1000", "F00901", "600"));
		// F01301 alone makes CVPROD negative: -10.
		assertArrayEquals(new boolean[] { false, false, false }, calcolabili("TipRedd", "1", "F00801", "1000", "F00901", "600", "F01301", "10"));
	}
}
