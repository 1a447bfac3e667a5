package zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore;

import java.util.regex.Pattern;

/**
 * Come ChiaveValoreDoubleCodecV2, ma il separatore e' preso alla lettera (ad esempio ";").
 */
public class ChiaveValoreDoubleCodec extends ChiaveValoreDoubleCodecV2
{
	public ChiaveValoreDoubleCodec(String separatore, int colonnaChiave, int colonnaValore)
	{
		// Pattern.quote makes separators like "." or "|" split literally instead of as regex
		// metacharacters.
		super(Pattern.quote(separatore), colonnaChiave, colonnaValore);
	}
}
