// Stand-in for the Fyber SDK.
package com.fyber.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED_VIDEO
}
