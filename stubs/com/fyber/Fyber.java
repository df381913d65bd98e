// Stand-in for the Fyber SDK: a session started from the app's settings.
package com.fyber;

import android.app.Activity;

import com.fyber.ads.AdFormat;
import com.fyber.requesters.InterstitialRequester;

import java.util.EnumMap;
import java.util.Map;

public class Fyber {
    public static final String RELEASE_VERSION_STRING = "8-stand-in";
    private static Fyber session;

    /** Each format's request whose ad screen is still open. */
    public final Map<AdFormat, InterstitialRequester> adsOut = new EnumMap<>(AdFormat.class);
    /** Videos finished since the currency server's last answer. */
    public int unpaidVideos;
    private final String appId;
    public String securityToken;

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withParameters(Map<String, String> parameters) {
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    public Fyber withUserId(String userId) {
        return this;
    }

    public Settings start() {
        session = null; // a new start ends the session before it
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("Fyber needs an app id");
        }
        session = this;
        return new Settings();
    }

    public static Fyber session() {
        return session;
    }

    public static class Settings {
        public void notifyUserOnCompletion(boolean notify) {
        }

        /**
         * Does nothing in this stub; the real SDK shows the user a notice on reward.
         */
        public void notifyUserOnReward(boolean notify) {
        }
    }
}
