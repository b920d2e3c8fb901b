// Stand-in for the ad SDK, which no registry serves. With no ad server here a load answers that
// no ad is available, unless a test has made one available with setAvailableForTest.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
	
	private static final int ERROR_CODE_NO_FILL = 3;
	
	private static boolean availableForTest = false;
	
	private FullScreenContentCallback fullScreenContentCallback;
	
	public static void setAvailableForTest(boolean available) {
		availableForTest = available;
	}
	
	public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
		if (availableForTest) {
			callback.onAdLoaded(new InterstitialAd());
		}
		else {
			callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad available: there is no ad server here"));
		}
	}
	
	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		fullScreenContentCallback = callback;
	}
	
	public void show(Activity activity) {
		if (fullScreenContentCallback != null) {
			fullScreenContentCallback.onAdShowedFullScreenContent();
		}
	}
}
