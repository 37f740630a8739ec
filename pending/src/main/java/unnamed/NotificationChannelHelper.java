/*
 * Tracks whether the notification channel id setting has changed and gives access to the system
 * NotificationManager. The constructor sets the flag and subscribes to the Notification_Channel_ID
 * key, and later changes to that key set the flag again.
 */
package unnamed;

import android.app.NotificationManager;

public class NotificationChannelHelper implements SettingsListener {
    public static final Logger3 logger;

    static {
        Logger.getLogger(NotificationChannelHelper.class.getName());
        logger = new Logger3(NotificationChannelHelper.class.getName());
    }

    public NotificationManager notificationManager;

    public boolean channelChanged;

    public String channelId;

    public NotificationChannelHelper() {
        this.channelChanged = true;
        ((PropertyRegistry) AppContext.getInstance().settings.store).addListener(this, new String[]{"Notification_Channel_ID"});
    }

    public final boolean hasChannel(String id) {
        return this.getNotificationManager().getNotificationChannel(id) != null;
    }

    /**
     * Looked up from the app context on the first call and cached, and hasChannel goes through
     * this method.
     */
    public final NotificationManager getNotificationManager() {
        if (this.notificationManager == null)
            this.notificationManager = (NotificationManager) AppContext.getInstance().contextHolder.context.getSystemService("notification");
        return this.notificationManager;
    }

    @Override
    public final synchronized void onSettingChanged(String key, Object value) {
        // Other keys are ignored, and this class never clears the flag.
        if ("Notification_Channel_ID".equals(key))
            this.channelChanged = true;
    }
}
