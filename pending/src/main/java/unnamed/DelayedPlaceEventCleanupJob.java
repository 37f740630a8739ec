/*
 * Sweeps the delayed place event store and removes each event whose scheduled time has passed,
 * passing each removed event to PlaceEventLogger when the store's logger allows it. All removals
 * share one editor, which is closed in a finally block. An IOException stops the sweep and is not
 * rethrown.
 */
package unnamed;

import com.gimbal.internal.place.DelayPlaceEvent;

import java.io.IOException;

public final class DelayedPlaceEventCleanupJob extends BaseJob {
	public final DelayedPlaceEventStorage store;

	public DelayedPlaceEventCleanupJob(
			final JobContext context,
			final JobCallback callback,
			final DelayedPlaceEventStorage store) {
		super(context, callback, "delayedPlaceEventCleanupJob");

		this.store = store;
	}

	@Override
	public final void execute() {
		try {
			DelayPlaceEvent event;
			PlaceEventStorage.Editor editor = store.beginTransaction();
			try {
				for (String key : store.keys()) {
					event = (DelayPlaceEvent) store.get(key);
					// The current time is read again for each key, and the comparison is strict,
					// so an event due in this exact millisecond stays until a later run.
					if (event.getScheduledTime() < System.currentTimeMillis()) {
						store.remove(editor, key);

						if (DelayedPlaceEventStorage.LOGGER.isLoggable()) {
							PlaceEventLogger.log(event, 0);
						}
					}
				}
			} finally {
				editor.close();
			}
		} catch (IOException e) {
			e.getMessage();
		}
	}
}
