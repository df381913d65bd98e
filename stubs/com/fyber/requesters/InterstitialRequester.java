// Stand-in for the Fyber SDK: hands out one ad of a format at a time, within a started session.
package com.fyber.requesters;

import android.app.Activity;
import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;

public class InterstitialRequester {
    private final RequestCallback callback;
    private final AdFormat format;

    InterstitialRequester(RequestCallback callback, AdFormat format) {
        this.callback = callback;
        this.format = format;
    }

    public static InterstitialRequester create(RequestCallback callback) {
        return new InterstitialRequester(callback, AdFormat.INTERSTITIAL);
    }

    /**
     * Answers at once on the caller's thread, whereas the SDK's requester fetches an ad over the
     * network and calls back later.
     */
    public void request(Activity activity) {
        Fyber session = Fyber.session();
        if (session == null) {
            callback.onRequestError(new RequestError("Fyber has not been started"));
        } else if (session.adsOut.containsKey(format)) {
            callback.onAdNotAvailable(format);
        } else {
            session.adsOut.put(format, this);
            callback.onAdAvailable(new Intent(activity, AdActivity.class).putExtra("format", format));
        }
    }

    void closed(Activity screen, Intent result, Fyber session) {
        result.putExtra("AD_STATUS", InterstitialAdCloseReason.ENDED);
    }
}
