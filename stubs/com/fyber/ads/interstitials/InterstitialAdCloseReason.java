// Stand-in for the Fyber SDK.
package com.fyber.ads.interstitials;

public enum InterstitialAdCloseReason {
    ENDED
}
