// Stand-in for the Fyber SDK.
package com.fyber.currency;

import java.util.UUID;

public class VirtualCurrencyResponse {
    private final double deltaOfCoins;
    private final String latestTransactionId = UUID.randomUUID().toString();

    public VirtualCurrencyResponse(double deltaOfCoins) {
        this.deltaOfCoins = deltaOfCoins;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }

    /**
     * Fixed in this stub, whereas the SDK's response gives the currency id the server sent.
     */
    public String getCurrencyId() {
        return "coins";
    }

    public String getCurrencyName() {
        return "Coins";
    }

    public String getLatestTransactionId() {
        return latestTransactionId;
    }
}
