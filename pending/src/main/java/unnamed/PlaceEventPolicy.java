/*
 * Decides whether place events may be reported. It reads the Wi-Fi state, an SDK property and the
 * power mode through collaborators that the constructor injects once.
 */
package unnamed;

public final class PlaceEventPolicy {
    public final WifiStatus wifiProvider;
    public final SdkProperties properties;
    public final PowerModeMonitor powerMonitor;

    // Only while Wi-Fi is off: allowed by configuration or in ultra-low battery mode
    public final boolean isPlaceEventAllowed() {
        // A missing property counts as false, and so does any value other than a case-insensitive
        // "true".
        return !wifiProvider.systemServices.getWifiManager().isWifiEnabled() && (Boolean.parseBoolean(properties.values.getProperty("allow.liberal.place.events.when.wifi.off", "false")) || powerMonitor.getPowerMode() == PowerMode.ULTRA_LOW_BATTERY_CONSUMPTION);
    }

    public PlaceEventPolicy(WifiStatus wifiProvider, SdkProperties properties, PowerModeMonitor powerMonitor) {
        this.wifiProvider = wifiProvider;
        this.properties = properties;
        this.powerMonitor = powerMonitor;
    }
}
