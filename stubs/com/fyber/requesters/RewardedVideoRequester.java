// Stand-in for the Fyber SDK: a rewarded video, shown as an interstitial is, earns coins.
package com.fyber.requesters;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;

public class RewardedVideoRequester extends InterstitialRequester {
    private VirtualCurrencyRequester virtualCurrencyRequester;
    private boolean notifyUserOnCompletion = true;

    private RewardedVideoRequester(RequestCallback callback) {
        super(callback, AdFormat.REWARDED_VIDEO);
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    public RewardedVideoRequester withVirtualCurrencyRequester(VirtualCurrencyRequester requester) {
        virtualCurrencyRequester = requester;
        return this;
    }

    public RewardedVideoRequester notifyUserOnCompletion(boolean notify) {
        notifyUserOnCompletion = notify;
        return this;
    }

    @Override
    void closed(Activity screen, Intent result, Fyber session) {
        result.putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED");
        if (notifyUserOnCompletion) {
            Toast.makeText(screen, "Thanks for watching", Toast.LENGTH_SHORT).show();
        }
        session.unpaidVideos++;
        if (virtualCurrencyRequester != null) {
            // Runs the currency request at once, whereas the SDK asks its currency server over the
            // network.
            virtualCurrencyRequester.request(session);
        }
    }
}
