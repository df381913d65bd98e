/*
 * Drives a FyberUnit under Robolectric the way a host app would. host builds the unit on a created
 * Activity and attaches a listener that prints each callback and adds it to a list the tests
 * compare. run prints the unit's identity, configures it from the config system property, then
 * plays each zone listed in zones. play calls the zoneless play for an empty zone. It then opens
 * any ad screen the unit started for a result and hands that screen's result code and intent back
 * through onActivityResult, as Android does when an activity returns.
 */
package com.aldelia.plugin;

import android.app.Activity;

import com.aldelia.reflect.AdActionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's part, run by the README's command with -Dconfig and -Dzones. */
@RunWith(RobolectricTestRunner.class)
public class FyberExample {
    @Test
    public void run() throws Exception {
        FyberUnit unit = host(new ArrayList<>());
        System.out.println(unit.identify());
        unit.configure(JSON.parse(System.getProperty("config",
                "{'appid':'1234','token':'abcd','version':'1.0','user_id':'','toast':true}")));
        // The -1 limit keeps trailing empty strings. So the default "REWARDED,banner," gives three
        // zones, and the last one, being empty, plays with no zone.
        for (String zone : System.getProperty("zones", "REWARDED,banner,").split(",", -1)) {
            play(unit, zone);
        }
    }

    static FyberUnit host(List<String> lines) {
        ShadowLog.stream = System.out;
        FyberUnit unit = new FyberUnit(Robolectric.setupActivity(Activity.class));
        unit.setListener(new AbstractAdUnit.Listener() {
            public void onAvailability(boolean available, String zone) {
                print("available " + zone + " " + available);
            }

            public void onRewardResult(String zone, int amount, boolean success) {
                print("reward " + zone + " " + amount + " " + success);
            }

            public void onPlayAdResult(String zone, AdActionType action, JSON extra) {
                print("result " + zone + " " + action);
            }

            void print(String line) {
                System.out.println(line);
                lines.add(line);
            }
        });
        return unit;
    }

    /** Plays a zone, then shows the ad asked for as Android would. */
    static void play(FyberUnit unit, String zone) throws Exception {
        if (zone.isEmpty()) {
            unit.play();
        } else {
            unit.play(zone, null);
        }
        ShadowActivity.IntentForResult ad = shadowOf((Activity) unit._context).getNextStartedActivityForResult();
        if (ad != null) {
            Class<?> screen = Class.forName(ad.intent.getComponent().getClassName());
            // Creating the screen runs its onCreate, which sets the result that the shadow then
            // reads back.
            ShadowActivity closed = shadowOf(Robolectric.buildActivity(screen.asSubclass(Activity.class), ad.intent).create().get());
            unit.onActivityResult(ad.requestCode, closed.getResultCode(), closed.getResultIntent());
        }
    }
}
