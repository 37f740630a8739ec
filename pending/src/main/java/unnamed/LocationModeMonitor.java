/*
 * Watches the system location mode and tells registered listeners whether location is on. A
 * broadcast receiver for MODE_CHANGED is created and started in onFirstAdded and unregistered in
 * onLastRemoved, so the system is only listened to while the list has listeners. On each broadcast
 * the Secure setting "location_mode" is read and turned into a Boolean, which is then handed to
 * every listener in turn.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import java.util.Iterator;

public class LocationModeMonitor extends WeakObserverList<LocationModeListener> {
    public Context context;
    public BroadcastMonitor receiver;
    /**
     * Handed to each new ModeChangeReceiver together with the context; kept so the receiver can be
     * rebuilt after a removal and re-add.
     */
    public ListenerOwner listenerRegistry;

    static {
        LogRegistry.forName(LocationModeMonitor.class.getName());
    }

    public final class ModeChangeReceiver extends BroadcastMonitor {
        public ModeChangeReceiver(ListenerOwner listenerOwner, Context context) {
            super(listenerOwner, context, new IntentFilter("android.location.MODE_CHANGED"));
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The filter only admits this action; checking it again means any other intent
            // delivered here is ignored.
            if ("android.location.MODE_CHANGED".equals(intent.getAction())) {
                // The mode is read once per broadcast, so all listeners see the same value even if
                // the setting changes during the loop.
                Boolean boolMode = LocationModeMonitor.toBooleanMode(LocationModeMonitor.this.readLocationMode());
                Iterator it = LocationModeMonitor.this.iterator();
                ListenerIterator listeners = (ListenerIterator) it;
                while (listeners.hasNext()) {
                    // read the pending element, then move the iterator forward
                    Object listener = listeners.nextItem;
                    listeners.advance();
                    ((LocationModeListener) listener).onModeChanged(boolMode);
                }
            }
        }
    }

    public LocationModeMonitor(ListenerOwner listenerOwner, Context context) {
        this.listenerRegistry = listenerOwner;
        this.context = context;
    }

    /**
     * Maps the raw setting to a tri-state value: 0 gives false, any other number such as 3 gives
     * true, and a missing setting (null) gives null rather than a guess.
     */
    public static Boolean toBooleanMode(Integer num) {
        if (num != null) {
            return Boolean.valueOf(num.intValue() != 0);
        }
        return null;
    }

    @Override
    public final void onFirstAdded() {
        this.receiver = new ModeChangeReceiver(this.listenerRegistry, this.context);
        this.receiver.start();
    }

    @Override
    public final void onLastRemoved() {
        BroadcastMonitor receiver = this.receiver;
        if (receiver != null) {
            try {
                // Unregistering uses the context the receiver stored for itself, which is the one
                // its registration was made on.
                receiver.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // the receiver was not registered
            }
        }
        // Cleared even when unregistering failed, so the next onFirstAdded always starts a fresh
        // receiver.
        this.receiver = null;
    }

    public final Integer readLocationMode() {
        try {
            return Settings.Secure.getInt(this.context.getContentResolver(), "location_mode");
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
