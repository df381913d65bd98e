// Stand-in for the Fyber SDK.
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
    void onRequestError(RequestError requestError);

    void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse);

    void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse);
}
