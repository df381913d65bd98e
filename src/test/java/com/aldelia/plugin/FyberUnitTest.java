/*
 * Checks the exact order of callbacks FyberUnit gives, as recorded by FyberExample's host
 * listener. JUnit makes a new instance for each test, so each test starts with a fresh unit and an
 * empty list.
 */
package com.aldelia.plugin;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.aldelia.plugin.FyberExample.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FyberUnitTest {
    private final List<String> lines = new ArrayList<>();
    private final FyberUnit unit = FyberExample.host(lines);

    @Test
    public void configureStartsTheSdkOrLogsABadConfig() throws Exception {
        // With no appid, the rewarded play is expected to report unavailable and a failed reward.
        // The banner zone is expected to fall to an interstitial that fails to load.
        unit.configure(JSON.parse("{token:t}"));
        play(unit, "REWARDED");
        play(unit, "banner");
        // This config has an appid but no token. The finished video is still expected to report
        // success with amount 0, and a server error is expected in the Fyber log.
        unit.configure(JSON.parse("{appid:1,user_id:u,toast:false}"));
        play(unit, "REWARDED");
        assertEquals("[available REWARDED false, reward REWARDED 0 false, available INTERSTITIAL false, "
                + "result INTERSTITIAL LOAD_FAILED, available REWARDED true, reward REWARDED 0 true]", lines.toString());
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(ShadowLog.getLogsForTag("Fyber").toString().contains("Server error"));
    }

    @Test
    public void rewardedVideoSucceedsOnlyWhenFinished() throws Exception {
        unit.configure(JSON.parse("{appid:1,toast:true}"));
        // The lowercase zone is still reported as REWARDED. With toast true, the closed video
        // shows one toast.
        play(unit, "rewarded");
        assertEquals(1, ShadowToast.shownToastCount());
        // The codes -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. An aborted close and a
        // cancel with no intent are both expected to fail the reward.
        unit.onActivityResult(879512, -1, new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_ABORTED"));
        unit.onActivityResult(879512, 0, null);
        assertEquals("[available REWARDED true, reward REWARDED 0 true, reward REWARDED 0 false, "
                + "reward REWARDED 0 false]", lines.toString());
    }

    @Test
    public void interstitialPlaysForOtherZonesOneAtATime() throws Exception {
        unit.configure(JSON.parse("{appid:1}"));
        play(unit, "");
        // The ad screen is never run here, so the stub session keeps this ad out. The following
        // play() is therefore expected to get LOAD_FAILED.
        unit.play("banner", null);
        unit.play();
        assertEquals("[available INTERSTITIAL true, result INTERSTITIAL AD_ENDED, available INTERSTITIAL true, "
                + "available INTERSTITIAL false, result INTERSTITIAL LOAD_FAILED]", lines.toString());
    }

    @Test
    public void identifiesItselfAndIsAlwaysAvailable() {
        assertTrue(unit.identify().startsWith("Fyber "));
        assertTrue(unit.available("REWARDED"));
    }
}
