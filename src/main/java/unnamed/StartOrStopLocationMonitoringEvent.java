/*
 * Event value holding a single monitoring flag. Two events are equal exactly when their flags
 * match, and the hash and string form depend only on that flag.
 */
package unnamed;

public final class StartOrStopLocationMonitoringEvent
        extends BaseEvent {

    public final boolean shouldMonitor;

    public StartOrStopLocationMonitoringEvent(boolean shouldMonitor) {
        this.shouldMonitor = shouldMonitor;
    }

    @Override
    public boolean equals(Object o) {

        if (this != o) {
            if (o instanceof StartOrStopLocationMonitoringEvent) {
                StartOrStopLocationMonitoringEvent other = (StartOrStopLocationMonitoringEvent) o;
                return this.shouldMonitor == other.shouldMonitor;
            }
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        boolean value = this.shouldMonitor;
        // true hashes to 1 and false to 0, consistent with equals comparing only the flag.
        return value ? 1 : (value ? 1 : 0);
    }

    @Override
    public String toString() {
        // For example, a true flag produces
        // "StartOrStopLocationMonitoringEvent(shouldMonitor=true)".
        StringBuilder sb = new StringBuilder("StartOrStopLocationMonitoringEvent(shouldMonitor=");
        return sb.append(this.shouldMonitor).append(")").toString();
    }
}
