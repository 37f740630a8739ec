/*
 * Turns place events into content delivery. When the handler is enabled, meaning persistence is
 * active and permission is granted, an exit or detection callback posts the event to a content
 * search endpoint. The answer comes back through a ContentCallback. That callback queues
 * CONTENT_DELIVERED analytics for each item, then gives every registered notification listener the
 * event context and a pending future from a CommunicationScheduler, and dispatches the scheduler
 * afterwards. deliverContent follows the same report, notify and dispatch steps for one item with
 * no place, and NotificationListeners collects one notification builder per content item from the
 * same listeners.
 */
package unnamed;

import android.app.Notification;

import com.gimbal.internal.communication.InternalCommunication;
import com.gimbal.internal.location.services.InternalPlaceEvent;
import com.gimbal.internal.protocol.RegistrationProperties;
import com.qsl.faar.protocol.OrganizationPlaceEvent;
import com.qsl.faar.protocol.UserContextEventType;
import com.qsl.faar.protocol.analytics.AttributeType;
import com.qsl.faar.protocol.analytics.ClientEvent;
import com.qsl.faar.protocol.analytics.EventType;
import com.qsl.faar.protocol.content.ContentDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class PlaceContentHandler implements PlaceEventListener {

    public static final Logger2 LOG = new Logger2(PlaceContentHandler.class.getName());

    /**
     * Listeners receive this context next to the event; deliveredContent holds the caller's list
     * itself, not a copy.
     */
    public static PlaceEventContext buildEventContext(List<InternalCommunication> contentList, InternalPlaceEvent event) {
        PlaceEventContext eventContext = new PlaceEventContext();
        eventContext.deliveredContent = contentList;

        event.getInternalPlace();
        event.getArrivalTimeMillis();
        if (event.getEventType().equals(InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT)) {
            event.getDepartureTimeMillis();
        }

        return eventContext;
    }

    /**
     * The registered PlaceNotificationListeners; every delivery path below walks this list.
     */
    public final NotificationListeners listeners;
    /**
     * The constructor adds this handler to the manager's placeListeners so that place callbacks
     * reach it.
     */
    public PlaceManager manager;
    /**
     * Supplies the communicationManager, REST settings, URL builder and persistence used for
     * content search and delivery.
     */
    public final PlaceContentConfig config;
    /**
     * The ClientEvents built here are queued on its eventQueue.
     */
    public GimbalEventReporter analytics;
    /**
     * Together with permissions, this decides isEnabled.
     */
    public final ListenerOwner persistence;
    public final EventCallbacks permissions;
    public PlaceNotifier notifier;

    public final class NotificationListeners extends WeakObserverList<PlaceNotificationListener> {
        /**
         * Returns one result per content item, in input order. For example, with two listeners
         * where the first completes with null and the second with builder B, the item's result
         * carries B; with no listeners it carries null.
         */
        public final List<NotificationResult> buildNotifications(List<InternalCommunication> contentList, InternalPlaceEvent event, int priority) throws InterruptedException {
            List<NotificationResult> results = new ArrayList<NotificationResult>();
            // A null event selects the context-free buildNotification call for every listener.
            final PlaceEventContext eventContext = event != null ? PlaceContentHandler.buildEventContext(contentList, event) : null;
            for (InternalCommunication content : contentList) {
                final GimbalEventReporter analytics = PlaceContentHandler.this.analytics;
                // CONTENT_NOTIFIED is queued before any listener is asked, so it is reported even
                // when no builder comes back.
                ClientEvent evt = analytics.buildCommunicationEvent(content, EventType.CONTENT.CONTENT_NOTIFIED.name());
                ((EventQueue) analytics.eventQueue).enqueue(evt);
                NotificationResult result;
                final ArrayList<CancellableFuture<Notification.Builder>> futures = new ArrayList<CancellableFuture<Notification.Builder>>();
                // Each listener gets its own future, created before the listener is called and
                // collected once the listener returns without throwing.
                Iterator iterator = iterator();
                while (true) {
                    // The current element is read before advance(), so the listener used is the
                    // one at the cursor, not the next one.
                    ObserverIterator observerIterator = (ObserverIterator) iterator;
                    if (!observerIterator.hasNext()) {
                        break;
                    }
                    Object current = observerIterator.current;
                    observerIterator.advance();
                    final PlaceNotificationListener listener = (PlaceNotificationListener) current;
                    try {
                        if (eventContext != null) {
                            final CancellableFuture<Notification.Builder> builder = new CancellableFuture<Notification.Builder>();
                            listener.buildPlaceNotification(content, eventContext, priority, builder);
                            futures.add(builder);
                        } else {
                            final CancellableFuture<Notification.Builder> builder = new CancellableFuture<Notification.Builder>();
                            listener.buildNotification(content, priority, builder);
                            futures.add(builder);
                        }
                    } catch (Exception e) {
                        // a failing listener does not stop the others
                    }
                }
                Notification.Builder notificationBuilder = null;
                for (CancellableFuture<Notification.Builder> future : futures) {
                    // Blocks until that listener completes its future, which can throw
                    // InterruptedException; all futures are awaited in listener order, even after
                    // a builder has been found.
                    Notification.Builder built = future.get();
                    if (notificationBuilder == null && built != null) {
                        notificationBuilder = built;
                    }
                }
                // The result carries the first non-null builder the listeners produced, or null.
                result = new NotificationResult(content, notificationBuilder);
                results.add(result);
            }
            return results;
        }
    }

    /**
     * The handler is registered with the manager before persistence, permissions and notifier are
     * assigned.
     */
    public PlaceContentHandler(PlaceManager manager, PlaceContentConfig config, GimbalEventReporter analytics, ListenerOwner persistence, EventCallbacks permissions, PlaceNotifier notifier) {
        this.listeners = new NotificationListeners();
        this.manager = manager;
        this.config = config;
        this.analytics = analytics;
        this.manager.placeListeners.add(this);
        this.persistence = persistence;
        this.permissions = permissions;
        this.notifier = notifier;
    }

    @Override
    public final void onPlaceExited(InternalPlaceEvent event) {
        // Leaves with no network request or analytics when the handler is disabled.
        if (!isEnabled()) return;
        handlePlaceEvent(event);
    }

    /**
     * Does nothing; only onPlaceExited and onPlaceDetected start a content search.
     */
    @Override
    public final void onPlaceEntered(InternalPlaceEvent event) {
    }

    @Override
    public final void onPlaceEvent(PlaceSearchState state) {
    }

    @Override
    public final void onPlaceDetected(final InternalPlaceEvent placeEvent) {
        if (!isEnabled()) return;
        handlePlaceEvent(placeEvent);
    }

    /**
     * Delivers one item with no place attached: it registers the item, reports it for PUSH or TIME
     * triggers only, offers it to every listener, and then dispatches.
     */
    public final void deliverContent(InternalCommunication content) {
        if (!isEnabled()) return;
        List<InternalCommunication> contentList = new ArrayList<InternalCommunication>();
        contentList.add(content);
        // Registration happens before any analytics or listener call sees the list.
        config.communicationManager.register(contentList);

        for (InternalCommunication inc : contentList) {
            GimbalEventReporter analytics = this.analytics;
            ClientEvent evt = new ClientEvent();
            evt.setType(EventType.CONTENT.CONTENT_DELIVERED.name());
            HashMap<String, String> attrs = new HashMap<String, String>();
            attrs.put(AttributeType.CONTENT.CONTENT_ID.name(), inc.getIdentifier());
            UserContextEventType type = GimbalEventReporter.toUserContextEventType(inc.getType());
            // For an item of another trigger type, for example PLACE, no CONTENT_DELIVERED event
            // is queued, but listeners are still notified below.
            if (type != UserContextEventType.PUSH && type != UserContextEventType.TIME) {
                // other trigger types are not reported here
                inc.getType();
                continue;
            }
            attrs.put(AttributeType.CONTENT.TRIGGER_TYPE.name(), type.name());
            evt.setAttributes(attrs);
            ((EventQueue) analytics.eventQueue).enqueue(evt);
        }
        // A null place event is passed because this delivery is not tied to a place.
        CommunicationScheduler deliveryFuture = new CommunicationScheduler(config.communicationManager, contentList, null);
        Iterator iterator = listeners.iterator();
        while (true) {
            ObserverIterator observerIterator = (ObserverIterator) iterator;
            if (!observerIterator.hasNext()) {
                break;
            }
            Object current = observerIterator.current;
            observerIterator.advance();
            PlaceNotificationListener listener = (PlaceNotificationListener) current;
            try {
                // Every listener gets its own pending future from the shared scheduler; an
                // exception from one listener is swallowed so the rest are still called.
                listener.onContentDelivered(contentList, deliveryFuture.createPendingFuture());
            } catch (Exception t) {
            }
        }
        // Runs once, after every listener has received its pending future.
        deliveryFuture.dispatch();
    }

    /**
     * Both checks must hold; if either is false, each guarded entry point returns at once.
     */
    public final boolean isEnabled() {
        return persistence.isActive() && permissions.isPermissionGranted();
    }

    /**
     * Builds the search URL and sends the place event. It throws IllegalStateException or
     * NotRegisteredException before any request if the URL builder's persistence is missing or not
     * registered, and the reply reaches the callback defined here through ContentResponseHandler.
     */
    public final void handlePlaceEvent(final InternalPlaceEvent placeEvent) {
        ContentCallback callback = new ContentCallback() {
            @Override
            public final void onSuccess(Object result) {
                // The result is treated as a list of InternalCommunication.
                List contentList = (List) result;

                try {
                    NotificationListeners listeners = PlaceContentHandler.this.listeners;

                    // Built once and shared by every listener for this event.
                    PlaceEventContext eventContext = buildEventContext(contentList, placeEvent);
                    GimbalEventReporter analytics = PlaceContentHandler.this.analytics;
                    for (InternalCommunication content : (List<InternalCommunication>) contentList) {
                        ClientEvent evt = new ClientEvent();
                        evt.setType(EventType.CONTENT.CONTENT_DELIVERED.name());
                        // Each item is reported with the event's coordinates, the place UUID as
                        // trigger id, the event type and the visit id.
                        evt.setLatitude(String.valueOf(placeEvent.getLatitude()));
                        evt.setLongitude(String.valueOf(placeEvent.getLongitude()));
                        HashMap<String, String> attrs = new HashMap<String, String>();
                        attrs.put(AttributeType.CONTENT.CONTENT_ID.name(), content.getIdentifier());
                        attrs.put(AttributeType.CONTENT.TRIGGER_ID.name(), placeEvent.getInternalPlace().getUuid());
                        attrs.put(AttributeType.CONTENT.TRIGGER_TYPE.name(), UserContextEventType.PLACE.name());
                        attrs.put(AttributeType.CONTENT.PLACE_EVENT_TYPE.name(), placeEvent.getEventTypeAsString());
                        attrs.put(AttributeType.V2_EVENTS.VISIT_ID.name(), placeEvent.getInternalPlace().getVisitID());
                        evt.setAttributes(attrs);
                        ((EventQueue) analytics.eventQueue).enqueue(evt);
                    }

                    CommunicationScheduler deliveryFuture = new CommunicationScheduler(config.communicationManager, contentList, placeEvent);
                    Iterator iterator = listeners.iterator();
                    while (true) {
                        ObserverIterator observerIterator = (ObserverIterator) iterator;
                        if (!observerIterator.hasNext()) {
                            break;
                        }
                        Object current = observerIterator.current;
                        observerIterator.advance();
                        PlaceNotificationListener listener = (PlaceNotificationListener) current;
                        try {
                            // Only arrivals and departures reach listeners; for any other type no
                            // listener is called, though dispatch still runs.
                            if (placeEvent.getEventType().equals(InternalPlaceEvent.InternalPlaceEventType.ARRIVE_EVENT)) {
                                listener.onArrive(eventContext, deliveryFuture.createPendingFuture());
                            } else if (placeEvent.getEventType().equals(InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT)) {
                                listener.onDepart(eventContext, deliveryFuture.createPendingFuture());
                            }
                        } catch (Exception e) {
                            // a failing listener does not stop the others
                        }
                    }
                    deliveryFuture.dispatch();
                } catch (InterruptedException ie) {
                    // Restores the interrupt flag so code further up the thread still sees the
                    // interruption.
                    Thread.currentThread().interrupt();
                } catch (TimeoutException te) {
                    // A timeout ends the callback without dispatching further.
                    placeEvent.getPlaceId();
                }
            }

            // A failed search delivers nothing and records no analytics.
            @Override
            public final void onFailure(int errorCode, String message) {
            }
        };
        InternalPlaceEvent.InternalPlaceEventType eventType = placeEvent.getEventType();
        // ARRIVE_EVENT maps to PLACE_ENTRY, DEPART_EVENT maps to PLACE_EXIT, and any other type
        // maps to null.
        InternalCommunication.CommunicationType communicationType = eventType
                == InternalPlaceEvent.InternalPlaceEventType.ARRIVE_EVENT
                ? InternalCommunication.CommunicationType.PLACE_ENTRY
                : eventType == InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT
                ? InternalCommunication.CommunicationType.PLACE_EXIT : null;
        // The request body carries the organization id taken from the stored registration
        // properties.
        OrganizationPlaceEvent organizationEvent = ProtocolConverter.toOrganizationPlaceEvent(placeEvent, config.persistence.getRegistrationProperties().getOrganizationId());
        RestClient client = new DefaultRestClient<>(config.restConfig);
        Boolean filter = Boolean.FALSE;
        ServiceUrlBuilder urlBuilder = config.urlBuilder;
        // With filter false, the last segment reads search?filter=false.
        String[] pathSegments = {"content", "search" + "?filter=".concat(String.valueOf(filter))};
        ListenerOwner urlPersistence = urlBuilder.persistence;
        if (urlPersistence == null) {
            throw new IllegalStateException("Persistance object not ready yet.");
        }
        if (!urlPersistence.isRegistered() || urlBuilder.persistence.getRegistrationProperties() == null) {
            throw new NotRegisteredException();
        }
        RegistrationProperties properties = urlBuilder.persistence.getRegistrationProperties();
        StringBuilder builder = new StringBuilder();
        ListenerOwner lockedPersistence = urlBuilder.persistence;
        String baseUrl;
        // Locking the persistence object means the base URL is loaded from preferences once and
        // then cached; the built-in default is used when nothing is stored.
        synchronized (lockedPersistence) {
            if (lockedPersistence.communicateSearchBaseUrl == null) {
                lockedPersistence.communicateSearchBaseUrl = ((PreferenceStore) lockedPersistence.preferenceStore).preferences
                        .getString("Communicate_Search_Base_Url", "https://communicate.gimbal.com/service/");
            }
            baseUrl = lockedPersistence.communicateSearchBaseUrl;
        }
        // The path continues with rest, v4, user and the user id, then the content search
        // segments.
        Helpers.appendAll(builder, baseUrl, "rest", "/", "v4");
        builder.append("/");
        builder.append("user");
        builder.append("/");
        builder.append(properties.getUserId());
        ServiceUrlBuilder.appendPathSegments(builder, pathSegments);
        // The response is parsed as a ContentDescriptor array and handed to
        // ContentResponseHandler, together with the communication type, the event and the callback
        // above.
        client.sendRequest(builder.toString(), organizationEvent, ContentDescriptor[].class, new ContentResponseHandler(config, communicationType, placeEvent, callback));
    }
}
