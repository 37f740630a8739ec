/*
 * Builds the whole location subsystem in its constructor and exposes the finished pieces through
 * LocationComponent. The constructor creates one store and one ListenerRegistry and hands them to
 * most components, then wires sensors, a best-location resolver, a task executor, a list of
 * request handlers, a batch location source and a router. Some components need an object that is
 * created only later, such as locationRouter or locationPublisher; the constructor assigns those
 * to public fields afterwards. Once built, the getters return the current location and the source,
 * and createSession builds sessions over the same state. stop and unregisterReceivers shut down
 * the four context-registered receivers.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Objects;

public final class LocationModule implements LocationComponent {

     public final Context context;
     public final LocationStore locationStore;

     public SettingsProvider settingsProvider;
     public DeviceConfiguration configuration;

     public final ListenerRegistry listenerRegistry;
     public final SensorProvider sensorProvider;
     public final WifiScanner wifiScanner;
     public final NetworkMonitor networkMonitor;
     public final SensorProvider passiveSource;
     public final SourceFactory sourceFactory;
     public final LocationDispatcher dispatcher;
     public final LocationRouter locationRouter;
     public final LocationProvider locationProvider;
     public final LocationSource locationSource;


     /**
      * This is set once in the constructor. Because the field is public and not final,
      * getCurrentLocation still checks it for null.
      */
     public CurrentLocation currentLocation;
     public TaskExecutor taskExecutor;
     public RequestHandler requestHandler;
     public GeofenceSource geofenceSource;
     public ConnectivityReceiver connectivityReceiver;
     public JobSchedulerReceiver jobScheduler;
     public AlarmReceiver alarmReceiver;
     public ReportReceiver reportReceiver;
     public LocationPublisher locationPublisher;

    /**
     * The build steps run in dependency order: each constructor call takes only objects created on
     * earlier lines. Exceptions to this order are patched up by field assignments near the end.
     */
    public LocationModule(
            final Context context,
            final SensorSource sensorSource,
            final ClockSource clockSource,
            final PlaceEventSessionOwner placeEventReportingSessionOwner,
            final PlaceRouter placeRouter,
            final BackgroundableOwner backgroundableOwner,
            final BundleOwner bundleOwner,
            final SettingsProvider settingsProvider,
            final DeviceConfiguration configuration,
            final LogShim logShim) {

        this.context = context;
        this.settingsProvider = settingsProvider;
        this.configuration = configuration;

        //
        // core infrastructure services
        //
        locationStore = new DefaultLocationStore();
        // A single registry is shared by the subscription and update listeners, both change
        // listeners, the engine and the location processor, so they all see the same set of
        // registered listeners.
        listenerRegistry = new ListenerRegistry();
        final SubscriptionEventListeners locationSubscriptionEventsListeners = new SubscriptionEventListeners(listenerRegistry);
        final LocationUpdateListeners locationUpdateListeners = new LocationUpdateListeners(listenerRegistry);
        dispatcher = new LocationDispatcher(locationSubscriptionEventsListeners, locationUpdateListeners);
        // The source factory gets its own LocationSettings. A separate instance built from the
        // same configuration and provider is passed to the engine further down.
        sourceFactory = new DefaultSourceFactory(new LocationSettings(configuration, settingsProvider));
        connectivityReceiver = new ConnectivityReceiver(context, backgroundableOwner);

        //
        // sensors
        //
        final WifiManager wifiManager = configuration.getWifiManager();
        wifiScanner = new WifiScanner(wifiManager);
        networkMonitor = new NetworkMonitor(configuration, settingsProvider);
        sensorProvider = new SensorProvider(sensorSource, context, bundleOwner);
        // This passive provider is not used by the sensors or the engine; it goes only to
        // BatchLocationSource.
        passiveSource = new PassiveSensorProvider();
        locationProvider = new LocationProvider(networkMonitor, sensorSource, sensorProvider);

        final LocationFactory locationFactory = new LocationFactory(context, locationStore, configuration);
        final UpdateFrequencyCalculator updateFrequencyCalculator = new UpdateFrequencyCalculator(locationStore);
        final BestLocationResolver bestLocationResolver = new BestLocationResolver(locationStore);
        // The resolver notifies three listeners, added in this order: engineListener,
        // currentLocationListener and taskExecutor. The two LocationChangeListener instances are
        // separate objects: engineListener goes to the engine, while currentLocationListener is
        // shared by the current location, the POI listeners and the lifecycle monitor.
        final LocationChangeListener engineListener = new LocationChangeListener(locationStore, listenerRegistry);
        bestLocationResolver.addListener(engineListener);
        final LocationChangeListener currentLocationListener = new LocationChangeListener(locationStore, listenerRegistry);
        bestLocationResolver.addListener(currentLocationListener);
        final PoiLocationChangeListener poiLocationChangeListener = new PoiLocationChangeListener(locationStore, currentLocationListener, listenerRegistry, bundleOwner);
        taskExecutor = new LocationTaskExecutor(locationStore, dispatcher, poiLocationChangeListener, clockSource, placeEventReportingSessionOwner, logShim, backgroundableOwner);
        bestLocationResolver.addListener(taskExecutor);

        final WifiLocationSensor wifiLocationSensor = new WifiLocationSensor(wifiScanner);
        // The engine receives only the Wi-Fi sensor in this list.
        final ArrayList<LocationSensor> sensors = new ArrayList<>();
        sensors.add(wifiLocationSensor);
        final DeviceLocationState deviceLocationState = new DeviceLocationState(context);
        final RequestFactory requestFactory = new RequestFactory(dispatcher, locationProvider, bundleOwner);
        final LocationSettings engineSettings = new LocationSettings(this.configuration, this.settingsProvider);
        final LocationEngine locationEngine = new LocationEngine(engineSettings, listenerRegistry, locationProvider, locationStore, sensors, updateFrequencyCalculator, engineListener, sensorProvider);
        final DefaultCurrentLocation defaultCurrentLocation = new DefaultCurrentLocation(locationEngine);
        currentLocation = defaultCurrentLocation;
        defaultCurrentLocation.setChangeListener(currentLocationListener);
        // This step must come after currentLocation is assigned above, because the handler is
        // given that object.
        requestHandler = new RequestHandler(requestFactory, currentLocation, deviceLocationState, locationStore, dispatcher, placeEventReportingSessionOwner, logShim, backgroundableOwner);
        final ConnectivityHandler connectivityHandler = new ConnectivityHandler(connectivityReceiver, requestHandler);
        final LocationProcessor locationProcessor = new LocationProcessor(wifiScanner, bestLocationResolver, new LocationFilter(), listenerRegistry, taskExecutor, locationStore);
        // The location processor is added as a listener here and taskExecutor later, so
        // currentLocation registers them in that order.
        currentLocation.addListener(locationProcessor);
        final VisitMonitor visitMonitor = new VisitMonitor(taskExecutor);
        final PoiChangeListener poiChangeListener = new PoiChangeListener(currentLocationListener, requestHandler);
        final PassiveLocationListener passiveLocationListener = new PassiveLocationListener(requestHandler, logShim, backgroundableOwner);
        final PoiMonitor poiMonitor = new PoiMonitor(locationStore, connectivityReceiver);
        final FrequencyRequestHandler frequencyRequestHandler = new FrequencyRequestHandler(updateFrequencyCalculator);
        final LifecycleMonitor lifecycleMonitor = new LifecycleMonitor(currentLocationListener);
        final RegionMonitor regionMonitor = new RegionMonitor(settingsProvider, logShim);

        // These ten handlers are passed to BatchLocationSource in this order, with requestHandler
        // last. The separate requestHandler argument refers to the same object as the last entry.
        final ArrayList<LocationRequestListener> requestHandlers = new ArrayList<>();
        requestHandlers.add(regionMonitor);
        requestHandlers.add(passiveLocationListener);
        requestHandlers.add(poiChangeListener);
        requestHandlers.add(frequencyRequestHandler);
        requestHandlers.add(poiMonitor);
        requestHandlers.add(connectivityHandler);
        requestHandlers.add(lifecycleMonitor);
        requestHandlers.add(visitMonitor);
        requestHandlers.add(locationProcessor);
        requestHandlers.add(requestHandler);

        final PoiRepository poiRepository = new PoiRepository(locationStore);
        final BatchLocationSource batchLocationSource = new BatchLocationSource(requestHandlers, requestHandler, poiRepository, sensorProvider, passiveSource);
        // The router needs locationSource, and the publisher needs the router. For that reason the
        // delegating source is created first and its publisher field is filled in only once the
        // router exists.
        final DelegatingLocationSource delegatingLocationSource = new DelegatingLocationSource(batchLocationSource);
        locationSource = delegatingLocationSource;
        locationRouter = new LocationRouter(locationSource, sourceFactory, placeRouter, locationFactory, locationStore, sensorProvider, configuration);
        delegatingLocationSource.publisher = locationPublisher = new DefaultLocationPublisher(context, locationRouter, networkMonitor, sourceFactory, bundleOwner);

        // These six components were built before the router existed, and their locationRouter
        // field stays unset until these assignments run.
        passiveLocationListener.locationRouter = locationRouter;
        visitMonitor.locationRouter = locationRouter;
        connectivityHandler.locationRouter = locationRouter;
        poiMonitor.locationRouter = locationRouter;
        frequencyRequestHandler.locationRouter = locationRouter;
        lifecycleMonitor.locationRouter = locationRouter;

        // The session owner is cast to both ListenerHost and PlaceEventSession. An owner that does
        // not implement both throws ClassCastException here, part-way through construction.
        final DefaultGeofenceSource defaultGeofenceSource = new DefaultGeofenceSource(requestHandler, passiveLocationListener);
        geofenceSource = defaultGeofenceSource;
        ((ListenerHost) placeEventReportingSessionOwner).addListener(defaultGeofenceSource);
        ((PlaceEventSession) placeEventReportingSessionOwner).locationPublisher = locationPublisher;
        currentLocation.addListener(taskExecutor);

        // This receiver takes locationPublisher, so it has to be created after the publisher is
        // assigned above.
        jobScheduler = new JobSchedulerReceiver(backgroundableOwner, context, locationPublisher);
        alarmReceiver = new AlarmReceiver(backgroundableOwner, context);
        reportReceiver = new ReportReceiver(locationRouter, ReportType.LOCATION, backgroundableOwner, context, this.configuration);
    }

    //region LocationComponent methods
    @Override
    public final CurrentLocation getCurrentLocation() {
        CurrentLocation currentLocation;
        currentLocation = this.currentLocation;
        // The constructor always sets this field, so this error can occur only if the public field
        // is later set to null.
        if (currentLocation == null) {
            throw new IllegalStateException("Current Location must be initialized when GimbalLocationBuilder is created");
        }
        return currentLocation;
    }

    @Override
    public final LocationSource getLocationSource() {
        return locationSource;
    }

    @Override
    public final void stop() {
        // This stops the four receivers in a fixed order. Unregistering them from their Context is
        // a separate step done by unregisterReceivers.
        connectivityReceiver.stop();
        jobScheduler.stop();
        alarmReceiver.stop();
        reportReceiver.stop();
    }


    @Override
    public final LocationSession createSession() {
        // Each call creates a new session. It reads currentLocation, configuration and
        // settingsProvider as they are at call time, since those fields are public and mutable.
        return new DefaultLocationSession(currentLocation, configuration, settingsProvider);
    }

    // Unregistering a receiver that is not registered throws IllegalArgumentException, which is ignored.
    @Override
    public final void unregisterReceivers() {
        // Each receiver is treated as a ContextBoundReceiver and unregistered from its own
        // context. If a field has been set to null, requireNonNull throws before the remaining
        // receivers are unregistered.
        ContextBoundReceiver connectivityReceiver = this.connectivityReceiver;
        Objects.requireNonNull(connectivityReceiver);
        try {
            connectivityReceiver.context.unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException unused) {
        }
        ContextBoundReceiver jobScheduler = this.jobScheduler;
        Objects.requireNonNull(jobScheduler);
        try {
            jobScheduler.context.unregisterReceiver(jobScheduler);
        } catch (IllegalArgumentException unused) {
        }
        ContextBoundReceiver alarmReceiver = this.alarmReceiver;
        Objects.requireNonNull(alarmReceiver);
        try {
            alarmReceiver.context.unregisterReceiver(alarmReceiver);
        } catch (IllegalArgumentException unused) {
        }
        ContextBoundReceiver reportReceiver = this.reportReceiver;
        Objects.requireNonNull(reportReceiver);
        try {
            reportReceiver.context.unregisterReceiver(reportReceiver);
        } catch (IllegalArgumentException unused) {
        }
    }
    //endregion

}
