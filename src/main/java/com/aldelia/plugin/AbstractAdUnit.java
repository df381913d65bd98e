/*
 * Defines the base an ad unit builds on. The host passes it a config through configure, asks for
 * ads with play or available, and forwards its activity lifecycle, back presses and activity
 * results to it. A subclass reports each outcome through the three protected notify methods. Each
 * of them passes the outcome straight to the single Listener given to setListener. That listener
 * must be set before any notify call, since the notify methods call it with no null check.
 */
package com.aldelia.plugin;

import android.content.Context;
import android.content.Intent;

import com.aldelia.reflect.AdActionType;

/** The framework's ad unit: it tells the host's listener every outcome. */
public abstract class AbstractAdUnit {
    public interface Listener {
        void onAvailability(boolean available, String zone);

        void onRewardResult(String zone, int amount, boolean success);

        void onPlayAdResult(String zone, AdActionType action, JSON extra);
    }

    /**
     * Protected so subclasses can use it. FyberExample casts it to Activity to find the ads the
     * unit started.
     */
    protected Context _context;
    private Listener listener;

    public AbstractAdUnit(Context context) {
        _context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected void notifyAvailability(boolean available, String zone) {
        listener.onAvailability(available, zone);
    }

    protected void notifyRewardResult(String zone, int amount, boolean success) {
        listener.onRewardResult(zone, amount, success);
    }

    protected void notifyPlayAdResult(String zone, AdActionType action, JSON extra) {
        listener.onPlayAdResult(zone, action, extra);
    }

    public abstract void configure(JSON config);

    public abstract boolean play(String zone, JSON extra);

    public abstract void play();

    public abstract boolean available(String zone);

    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract boolean onBackPressed();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract String getId();

    public abstract String identify();
}
