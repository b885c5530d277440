/*
 * Paints and measures the span's text with one fixed Typeface, so the widths used for layout match
 * what is drawn.
 */
package core;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/** A TypefaceSpan that draws and measures with a given Typeface rather than a family name. */
public class CustomTypefaceSpan extends TypefaceSpan {

	private final Typeface typeface;

	public CustomTypefaceSpan(final String family, final Typeface typeface) {
		super(family);
		this.typeface = typeface;
	}

	@Override
	public void updateDrawState(final TextPaint paint) {
		// Only the typeface is set here; the paint's other settings, such as size and colour, are
		// left unchanged.
		paint.setTypeface(typeface);
	}

	@Override
	public void updateMeasureState(final TextPaint paint) {
		paint.setTypeface(typeface);
	}
}
