/*
 * Connects the Fyber ad SDK to the plugin's ad-unit interface. configure starts the SDK with the
 * app id, token, optional user id and a toast flag. play sends a zone to either a rewarded-video
 * or an interstitial request. The SDK callbacks report availability and load failures; when an ad
 * is available they launch its activity with a request code. onActivityResult then matches that
 * code to report the ad's end or the reward outcome. The enabledToast field is shared: configure
 * sets it and playRewarded reads it.
 */
package com.aldelia.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.ads.interstitials.InterstitialAdCloseReason;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.aldelia.reflect.AdActionType;

import java.util.HashMap;
import java.util.Map;

public class FyberUnit extends AbstractAdUnit {
    public final static String TAG = "Fyber";
    /**
     * Starts as true, so a rewarded request issued before configure reads the toast setting still
     * asks Fyber to notify the user on completion.
     */
    private boolean enabledToast = true;

    public FyberUnit(Context context) {
        super(context);
    }

    @Override
    public void configure(JSON config) {
        // Any RuntimeException thrown while reading the config or starting the SDK is logged and
        // swallowed. configure then returns normally, and enabledToast keeps the value it had
        // before the failing step.
        try {
            // These parameters are sent to Fyber with the start call to identify the framework and
            // the plugin version.
            Map<String, String> extraParams = new HashMap<String, String>();
            extraParams.put("framework", "aldelia");
            extraParams.put("plugin_version", config.get("version").getStringValue());

            Fyber fyber = Fyber.with(config.get("appid").getStringValue(), (Activity)_context)
                    .withParameters(extraParams)
                    .withSecurityToken(config.get("token").getStringValue());

            String user_id = config.get("user_id").getStringValue();
            // A null or empty user_id skips withUserId, so Fyber is started without an explicit
            // user id.
            if(user_id != null && user_id.length() > 0) {
                fyber = fyber.withUserId(user_id);
            }
            Fyber.Settings settings = fyber.start();

            // The same flag drives both SDK-wide notifications here and the per-request
            // notifyUserOnCompletion in playRewarded.
            enabledToast = config.get("toast").getBooleanValue();
            settings.notifyUserOnCompletion(enabledToast);
            settings.notifyUserOnReward(enabledToast);

        } catch (RuntimeException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public boolean play(String zone, JSON extra) {
        // Matching ignores case. Any other zone, including INTERSTITIAL or an unknown name, takes
        // the interstitial path, and a null zone throws. The method returns true once the request
        // is issued, before the SDK has answered.
        if(zone.equalsIgnoreCase("REWARDED")) {
            this.playRewarded();
        } else {
            this.playInterstitial();
        }

        return true;
    }

    protected void playRewarded() {
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onRequestError(RequestError requestError) {
                // A request error and a lack of fill are reported identically: the zone is
                // unavailable and the reward result is 0 with failure.
                notifyAvailability(false, "REWARDED");
                notifyRewardResult("REWARDED", 0, false);
            }

            @Override
            public void onAdAvailable(Intent intent) {
                // The ad activity is launched with the code that the rewarded branch of
                // onActivityResult matches, so the reward result arrives there.
                notifyAvailability(true, "REWARDED");
                ((Activity)_context).startActivityForResult(intent, 879512);
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                notifyAvailability(false, "REWARDED");
                notifyRewardResult("REWARDED", 0, false);
            }
        };

        // Attaching a currency requester makes the SDK run a virtual currency query through
        // createVirtualCurrencyCallback alongside the rewarded video.
        VirtualCurrencyRequester vcRequester = VirtualCurrencyRequester.create(createVirtualCurrencyCallback());
        RewardedVideoRequester.create(requestCallback).withVirtualCurrencyRequester(vcRequester).notifyUserOnCompletion(enabledToast).request((Activity)_context);
    }

    protected VirtualCurrencyCallback createVirtualCurrencyCallback() {
        return new VirtualCurrencyCallback() {
            @Override
            public void onRequestError(RequestError requestError) {
                Log.d(TAG, "request error: " + requestError.getDescription());
            }

            @Override
            public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
                virtualCurrencyResponse.getDeltaOfCoins();
                virtualCurrencyResponse.getCurrencyId();
                virtualCurrencyResponse.getCurrencyName();
                virtualCurrencyResponse.getLatestTransactionId();
            }

            @Override
            public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
                Log.d(TAG, "Virtual Currency Server error received - " + virtualCurrencyErrorResponse.getErrorMessage());
            }
        };
    }

    protected void playInterstitial() {
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                // The launch code matches the interstitial branch of onActivityResult, which
                // reports AD_ENDED.
                notifyAvailability(true, "INTERSTITIAL");
                ((Activity)_context).startActivityForResult(intent, 879511);
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                notifyAvailability(false, "INTERSTITIAL");
                // Interstitial failures go through notifyPlayAdResult as LOAD_FAILED rather than
                // through the reward path.
                notifyPlayAdResult("INTERSTITIAL", AdActionType.LOAD_FAILED, null);
            }

            @Override
            public void onRequestError(RequestError requestError) {
                notifyAvailability(false, "INTERSTITIAL");
                notifyPlayAdResult("INTERSTITIAL", AdActionType.LOAD_FAILED, null);
            }
        };

        InterstitialRequester.create(requestCallback).request((Activity) _context);
    }

    @Override
    public void play() {
        // Without a zone, play always takes the interstitial path and passes a null extra, which
        // play does not read.
        this.play("INTERSTITIAL", null);
    }

    @Override
    public boolean available(String zone) {
        // always return true, because play always requests an ad.
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "Activity result.");

        // This branch only logs, because no code path here launches an activity with this request
        // code.
        if(requestCode == 879510) {
            Log.d(TAG, "onActivityResult " + "OFFERWALL_REQUEST_CODE" + requestCode + " " + resultCode);

        } else if(requestCode == 879511) {
            Log.d(TAG, "onActivityResult " + "INTERSTITIAL_REQUEST_CODE" + requestCode + " " + resultCode);
            InterstitialAdCloseReason adCloseReason = (InterstitialAdCloseReason) data.getSerializableExtra("AD_STATUS");
            // AD_ENDED is reported whatever the resultCode or the close reason read above.
            notifyPlayAdResult("INTERSTITIAL", AdActionType.AD_ENDED, null);

        } else if(requestCode == 879512) {
            Log.d(TAG, "onActivityResult " + "REWARDED_VIDEO_REQUEST_CODE" + requestCode + " " + resultCode);
            // Any resultCode other than RESULT_OK is treated as CLOSE_ABORTED without reading the
            // intent, so a cancelled activity reports failure.
            final String engagementStatus = resultCode == Activity.RESULT_OK ? data.getStringExtra("ENGAGEMENT_STATUS") : "CLOSE_ABORTED";
            // The engagement status is delivered in the result intent extras.
            int reward = 0;

            // The reward is reported as 0 in every case; only a CLOSE_FINISHED status counts as
            // success, so CLOSE_ABORTED, ERROR or any unlisted status report failure. Calling equals
            // on engagementStatus throws if the result intent carries no ENGAGEMENT_STATUS extra.
            notifyRewardResult("REWARDED", reward, engagementStatus.equals("CLOSE_FINISHED"));
        }

        // Returns false for every request code, including the three handled above.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public String getId() {
        return "Fyber";
    }

    @Override
    public String identify() {
        // Joins the fixed id with the SDK's release version string, separated by one space.
        return getId() + " " + Fyber.RELEASE_VERSION_STRING;
    }
}
