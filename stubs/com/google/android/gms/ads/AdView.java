// Stand-in for the ad SDK's AdView, which no registry here serves. It serves no ad: it shows
// the plain placeholder that the layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, so the placeholder stays on screen. The SDK's loadAd requests an ad and shows it
	 * in the view.
	 */
	public void loadAd(final AdRequest request) {
	}
}
