// Stand-in for the ad SDK's MobileAds, which no registry here serves. It starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Empty here. The SDK's initialize starts the ads SDK before ads are loaded.
	 */
	public static void initialize(final Context context) {
	}
}
