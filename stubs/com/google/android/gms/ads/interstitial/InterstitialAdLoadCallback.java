// Stand-in for the ad SDK, which no registry serves: what a load of an interstitial reports.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
	
	public void onAdLoaded(InterstitialAd interstitialAd) {
	}
	
	public void onAdFailedToLoad(LoadAdError loadAdError) {
	}
}
