/*
 * Builds and wires the location-event services once in its constructor and hands them out through
 * the ServiceLocator methods. Events from the event queue reach PlaceEventService, which combines
 * the event handler, a sink feeding the location updater, and a filter on the shared location
 * source; the mode listener receives both location updates and permission changes.
 */
package unnamed;

import android.content.Context;

public final class ServiceContainer implements ServiceLocator {
    public Context context;
    public LocationUpdater eventHandler;
    public PermissionTracker permissionTracker;
    public BluetoothProvider preferences;
    public PlaceEventController refreshController;
    public LocationSource sessionState;
    public Settings settings;

    public ServiceContainer(Context context, LocationPlatform locationPlatform, EventQueue eventQueue, FallbackPlatform fallbackPlatform, ScanManager scanManager, Settings settings, BluetoothProvider preferences, LocationConfig config) {
        this.context = context;
        this.settings = settings;
        this.preferences = preferences;
        Logger logger = ActivityLocationManager.logger;
        // The activity manager is created only once per process, under the class lock; the fused
        // manager below is replaced on every construction.
        synchronized (ActivityLocationManager.class) {
            if (ActivityLocationManager.instance == null) {
                ActivityLocationManager.instance = new ActivityLocationManager(context);
            }
        }
        FusedLocationManager.instance = new FusedLocationManager(context);
        LocationSubscriber locationId = new LocationSubscriber(this.preferences, this.settings);
        this.sessionState = new LocationProvider();
        // One task queue backs both the pooled and the sequential executor that the dispatcher
        // uses.
        TaskQueue taskQueue = new TaskQueue();
        ThreadPoolTaskQueue threadPool = new ThreadPoolTaskQueue(taskQueue);
        SequentialExecutor fastExecutor = new SequentialExecutor(taskQueue);
        LocationDispatcher locationDispatcher = new LocationDispatcher(threadPool, fastExecutor);
        PlatformLocationClient locationSongCache = new PlatformLocationClient(locationPlatform, this.context, scanManager);
        PlaceEventPolicy visitPolicy = new PlaceEventPolicy(locationId, locationPlatform, locationSongCache);
        PlaceEventDetector eventDetector = new PlaceEventDetector(locationDispatcher, visitPolicy, scanManager);
        PlaceStorage storage = new PlaceStorage(this.context);
        EventRecorder signalTracker = new EventRecorder();
        PlaceEventHandler eventLogger = new PlaceEventHandler(eventDetector, this.sessionState, storage, signalTracker, locationDispatcher, eventQueue, config, fallbackPlatform);
        this.eventHandler = new LocationUpdaterImpl(eventLogger, this.sessionState);
        LocationModeMonitor monitor = new LocationModeMonitor(fallbackPlatform, context);
        LocationModeListener modeListener = new LocationModeListener(this.context, locationId, scanManager, monitor);
        // The mode listener hears location updates from the updater here and permission changes
        // from the queue below.
        this.eventHandler.addListener(modeListener);
        PlaceEventSink eventSink = new PlaceEventSink(this.eventHandler);
        PlaceEventFilter updateGuard = new PlaceEventFilter(this.sessionState);
        PlaceEventService placeEventService = new PlaceEventService(eventLogger, eventSink, updateGuard);
        // The service becomes the refresh controller and is then registered with the queue, which
        // must be both an EventDispatcher and an EventQueueImpl or the casts throw
        // ClassCastException.
        this.refreshController = placeEventService;
        ((EventDispatcher) eventQueue).register(placeEventService);
        ((EventQueueImpl) eventQueue).permissionListener = modeListener;
        this.permissionTracker = new PermissionTracker(fallbackPlatform, context, modeListener);
    }

    @Override
    public final LocationUpdater getLocationUpdater() {
        return this.eventHandler;
    }

    @Override
    public final void checkPermissions() {
        this.permissionTracker.checkPermissions();
    }

    @Override
    public final LocationSession createSession() {
        // Each call returns a new session writer over the same location source, preferences and
        // settings.
        return new LocationWriter(this.sessionState, this.preferences, this.settings);
    }

    @Override
    public final LocationSource getLocationSource() {
        return this.sessionState;
    }

    /**
     * Does nothing, so nothing wired in the constructor is unregistered or released here.
     */
    @Override
    public final void dispose() {
    }
}
