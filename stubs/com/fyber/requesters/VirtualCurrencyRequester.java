// Stand-in for the Fyber SDK: asks the currency server for the coins of the videos finished.
package com.fyber.requesters;

import android.text.TextUtils;

import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public class VirtualCurrencyRequester {
    private final VirtualCurrencyCallback callback;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        this.callback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    /** One coin a video finished since the last answer; needs a security token. */
    void request(Fyber session) {
        if (TextUtils.isEmpty(session.securityToken)) {
            callback.onError(new VirtualCurrencyErrorResponse("No security token"));
        } else {
            callback.onSuccess(new VirtualCurrencyResponse(session.unpaidVideos));
            session.unpaidVideos = 0;
        }
    }
}
