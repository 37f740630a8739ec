/*
 * Tracks whether sightings logs are enabled. The flag is read once at construction, then kept
 * current by registering this object as a listener for the "Sightings_Logs" key.
 */
package unnamed;

public final class SightingsLogSettings implements SettingsListener {
    public static final Logger3 TAG = new Logger3("SIGHTINGS");

    public EventCallbacks settings;

    public boolean enabled;
    public boolean sightingsLogsEnabled;

    public SightingsLogSettings(StorageSettings storageSettings, ListenerOwner propertyRegistry,
                                EventCallbacks settings) {
        this.settings = settings;

        this.enabled = storageSettings.enabled;
        this.sightingsLogsEnabled = propertyRegistry.isSightingsLogsEnabled();

        ((PropertyRegistry) propertyRegistry.registry).addListener(this, new String[]{"Sightings_Logs"});
    }

    @Override
    public void onSettingChanged(String key, Object value) {
        // Other keys and null values are ignored, so the previous flag stays in place.
        if ("Sightings_Logs".equals(key) && value != null) {
            sightingsLogsEnabled = (boolean) value;
        }
    }
}
