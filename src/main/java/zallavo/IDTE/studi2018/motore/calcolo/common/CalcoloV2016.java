/*
 * Supplies a studio's accounting aggregates and addetti counts by building a new formula object
 * over the current posizione on every call. Where the same aggregate exists for both income types,
 * tipoReddito picks the quadro F class for impresa or the quadro G class for lavoro autonomo. Any
 * other tipoReddito ends in the exception returned by erroreTipoReddito. Aggregates that only some
 * studi have depend on the concrete class implementing the matching interface, checked at call
 * time, so a studio gains them just by implementing it.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IAmmortamenti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.ICanoni;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IVbs;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAltriComponentiNegativi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICostoPerIlGodimentoDiBeniDiTerzi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IOneriDiversiDiGestione;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Aggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.AltriComponentiNegativi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.AmmortamentiF;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.CanoniF;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Costi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.CostoPerIlGodimentoDiBeniDiTerzi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.OneriDiversiDiGestione;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Ricavi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.VbsF;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.costruzioni.RimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ICompensi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016.AmmortamentiG;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016.CanoniG;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016.Compensi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016.Spese;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.v2016.VbsG;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.v2016.MargineF;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.IPonderazione;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.PonderazioneMesi;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.PonderazioneUno;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016.NumeroAddettiA20;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConPonderazioneStagionale;

import java.util.Hashtable;

/**
 * Base degli studi con le formule contabili v2016: quadro F per il reddito d'impresa, quadro G per
 * il lavoro autonomo (scelti con tipoReddito dove uno stesso aggregato esiste in entrambi), addetti
 * del quadro A (A19 impresa, A20 lavoro autonomo). Ogni chiamata costruisce la formula sulla
 * posizione corrente.
 */
public abstract class CalcoloV2016 extends Calcolo {

	/**
	 * @param posizione contiene lo studio da trattare
	 * @throws Exception se non riesce ad instanziare il suo motore di calcolo base
	 */
	public CalcoloV2016(Hashtable posizione) throws Exception {
		// The getters below read the inherited posizione and tipoReddito, so they rely on the
		// Calcolo constructor having set them before any call.
		super(posizione);
	}

	@Override
	public IRicavi getRicavi() throws Exception {
		// Ricavi, Aggi, Costi, CvProd and the other quadro F aggregates are built without checking
		// tipoReddito, so a lavoro autonomo position still gets a quadro F object rather than an
		// error.
		return new Ricavi(posizione);
	}

	@Override
	public IAggi getAggi() throws Exception {
		return new Aggi(posizione);
	}

	@Override
	public ICosti getCosti() throws Exception {
		return new Costi(posizione);
	}

	@Override
	public ICvProd getCvProd() throws Exception {
		return new CvProd(posizione);
	}

	@Override
	public IVbs getVbs() throws Exception {
		// Impresa reads the VBS from quadro F and lavoro autonomo from quadro G; the same two-way
		// split is repeated in getCanoni, getAmmortamenti and creaNumeroAddetti.
		if (tipoReddito == TIPO_REDDITO_IMPRESA) {
			return new VbsF(posizione);
		} else if (tipoReddito == TIPO_REDDITO_LAVORO_AUTONOMO) {
			return new VbsG(posizione);
		}
		// erroreTipoReddito only builds the exception, so the throw here is what stops the call;
		// without it the method would not compile.
		throw erroreTipoReddito();
	}

	@Override
	public IOneriDiversiDiGestione getOneriDiversiDiGestione() throws Exception {
		return new OneriDiversiDiGestione(posizione);
	}

	@Override
	public IAltriComponentiNegativi getAltriComponentiNegativi() throws Exception {
		return new AltriComponentiNegativi(posizione);
	}

	@Override
	public ICostoPerIlGodimentoDiBeniDiTerzi getCostoPerIlGodimentoDiBeniDiTerzi() throws Exception {
		return new CostoPerIlGodimentoDiBeniDiTerzi(posizione);
	}

	/**
	 * @throws UnsupportedOperationException se lo studio non dichiara esistenze e rimanenze di
	 *         prodotti (IStudioConEsistenzeRimanenzeProdotti)
	 */
	@Override
	public IRimanenzeEsistenzeProdotti getRimanenzeEsistenzeProdotti() throws Exception {
		// The check is on this studio's own class, and the studio is passed to
		// RimanenzeEsistenzeProdotti so the formula can take the studio-specific declarations from
		// it.
		if (this instanceof IStudioConEsistenzeRimanenzeProdotti) {
			return new RimanenzeEsistenzeProdotti(posizione, (IStudioConEsistenzeRimanenzeProdotti) this);
		}
		// Callers asking for this aggregate on a studio that does not implement the interface get
		// an unchecked exception, not an empty value.
		throw new UnsupportedOperationException("Lo studio " + getCodiceStudio() + " non prevede esistenze e rimanenze di prodotti");
	}

	@Override
	public ICanoni getCanoni() throws Exception {
		// Canoni for impresa come from quadro F, and for lavoro autonomo from quadro G.
		if (tipoReddito == TIPO_REDDITO_IMPRESA) {
			return new CanoniF(posizione);
		} else if (tipoReddito == TIPO_REDDITO_LAVORO_AUTONOMO) {
			return new CanoniG(posizione);
		}
		throw erroreTipoReddito();
	}

	@Override
	public IAmmortamenti getAmmortamenti() throws Exception {
		// Ammortamenti use the same F/G choice as canoni, so both follow the same tipoReddito.
		if (tipoReddito == TIPO_REDDITO_IMPRESA) {
			return new AmmortamentiF(posizione);
		} else if (tipoReddito == TIPO_REDDITO_LAVORO_AUTONOMO) {
			return new AmmortamentiG(posizione);
		}
		throw erroreTipoReddito();
	}

	@Override
	public ISpese getSpese() throws Exception {
		// Spese and Compensi are quadro G aggregates built for any tipoReddito, with no check
		// here.
		return new Spese(posizione);
	}

	@Override
	public ICompensi getCompensi() throws Exception {
		return new Compensi(posizione);
	}

	@Override
	public IMargine getMargine() throws Exception {
		// Only impresa has a margine; lavoro autonomo and any other tipoReddito both reach
		// erroreTipoReddito.
		if (tipoReddito == TIPO_REDDITO_IMPRESA) {
			// MargineF receives no posizione, unlike every other aggregate here.
			return new MargineF();
		}
		throw erroreTipoReddito();
	}

	@Override
	public INumeroAddetti getNumeroAddetti() throws Exception {
		// The default count weights addetti by months of activity, with the weighting built on
		// this calcolo.
		return creaNumeroAddetti(new PonderazioneMesi(this));
	}

	/**
	 * "mesi" (o null) pondera con i mesi di attivita', "uno" non pondera, "stagionale" usa la
	 * ponderazione stagionale dello studio (IStudioConPonderazioneStagionale).
	 */
	@Override
	public INumeroAddetti getNumeroAddetti(String particolaritaPonderazione) throws Exception {
		// A null particolarita is treated exactly like the months weighting, so callers without a
		// setting get the default count.
		if (particolaritaPonderazione == null || INumeroAddetti.PARTICOLARITA_POND_MESI.equals(particolaritaPonderazione)) {
			return getNumeroAddetti();
		} else if (INumeroAddetti.PARTICOLARITA_POND_UNO.equals(particolaritaPonderazione)) {
			return creaNumeroAddetti(new PonderazioneUno());
		} else if (INumeroAddetti.PARTICOLARITA_POND_STAG.equals(particolaritaPonderazione) && this instanceof IStudioConPonderazioneStagionale) {
			return creaNumeroAddetti(((IStudioConPonderazioneStagionale) this).getPonderazioneStagionale());
		}
		// Unknown strings also end here, and the message carries the rejected value for diagnosis.
		throw new UnsupportedOperationException("Ponderazione degli addetti non prevista dallo studio " + getCodiceStudio() + ": " + particolaritaPonderazione);
	}

	/**
	 * Pairs the chosen weighting with the addetti line of quadro A that matches tipoReddito, A19
	 * for impresa and A20 for lavoro autonomo, so every weighting follows the same income-type
	 * rule.
	 */
	private INumeroAddetti creaNumeroAddetti(IPonderazione ponderazione) throws Exception {
		if (tipoReddito == TIPO_REDDITO_IMPRESA) {
			return new NumeroAddettiA19(posizione, ponderazione);
		} else if (tipoReddito == TIPO_REDDITO_LAVORO_AUTONOMO) {
			return new NumeroAddettiA20(posizione, ponderazione);
		}
		throw erroreTipoReddito();
	}
}
