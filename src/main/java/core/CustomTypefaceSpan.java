package core;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws and measures with a given Typeface rather than a family name. A bold
 * or italic style that the typeface lacks is kept by faking it on the paint.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

	private final Typeface typeface;

	public CustomTypefaceSpan(final String family, final Typeface typeface) {
		super(family);
		this.typeface = typeface;
	}

	@Override
	public void updateDrawState(final TextPaint paint) {
		apply(paint, typeface);
	}

	@Override
	public void updateMeasureState(final TextPaint paint) {
		apply(paint, typeface);
	}

	private static void apply(final Paint paint, final Typeface typeface) {
		Typeface old = paint.getTypeface();
		int missing = (old == null ? 0 : old.getStyle()) & ~typeface.getStyle();
		if ((missing & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}
		if ((missing & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}
		paint.setTypeface(typeface);
	}
}
