package unnamed;

import com.gimbal.internal.communication.InternalCommunication;
import com.gimbal.internal.communication.InternalCommunication.CommunicationType;
import com.gimbal.internal.location.services.InternalPlaceEvent;
import com.gimbal.internal.location.services.InternalPlaceEvent.InternalPlaceEventType;
import com.gimbal.internal.places.InternalPlace;
import com.gimbal.proximity.core.bluetooth.BeaconTypeDetector.BeaconType;
import com.gimbal.proximity.impl.InternalBeaconFenceVisit;
import com.qsl.faar.protocol.PlaceEventType;
import com.qsl.faar.protocol.UserContextEventType;
import com.qsl.faar.protocol.analytics.AttributeType.CONTENT;
import com.qsl.faar.protocol.analytics.AttributeType.V2_EVENTS;
import com.qsl.faar.protocol.analytics.ClientEvent;
import com.qsl.faar.protocol.analytics.EventType;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports Gimbal place, beacon and geofence events as analytics client events.
 */
public class GimbalEventReporter
{
	/**
	 * The logger is looked up once when the class loads and is not stored.
	 */
	static
	{
		Logger3.getLogger(GimbalEventReporter.class.getName());
	}

	public EventSink eventSink;
	public LocationSource locationSource;

	/**
	 * Constructs a GimbalEventReporter
	 * @param eventSink service to send the events to
	 * @param locationSource service to get location data from
	 */
	public GimbalEventReporter(final EventSink eventSink, final LocationSource locationSource)
	{
		this.eventSink = eventSink;
		this.locationSource = locationSource;
	}

	/**
	 * Converts a CommunicationType to a UserContextEventType
	 * @param type CommunicationType to convert
	 * @return the converted UserContextEventType, or null if there is none
	 */
	public static UserContextEventType toUserContextEventType(final CommunicationType type)
	{
		// A null type and any type not listed below both yield null, and callers choose their own
		// fallback.
		if (type == null)
		{
			return null;
		}

		switch (type)
		{
		case INSTANT_PUSH:
			return UserContextEventType.PUSH;

		// Entry and exit both map to PLACE, so the result does not say which direction triggered
		// it.
		case PLACE_ENTRY:
		case PLACE_EXIT:
			return UserContextEventType.PLACE;

		case TIME_TRIGGERED:
			return UserContextEventType.TIME;
		default:
			break;
		}

		return null;
	}

	/**
	 * Build an event to represent a Gimbal place
	 * @param placeEvent Gimbal place event
	 * @param eventName event type name to set on the event
	 * @return an event of the appropriate type
	 */
	public static ClientEvent buildPlaceEvent(final InternalPlaceEvent placeEvent, final String eventName)
	{
		// getInternalPlace() must be non-null, since its name, visit ID and domain are read below.
		// Coordinates are stored as text, e.g. 40.5 becomes "40.5".
		final ClientEvent event = new ClientEvent();

		event.setType(eventName);
		event.setLatitude(String.valueOf(placeEvent.getLatitude()));
		event.setLongitude(String.valueOf(placeEvent.getLongitude()));

		final Map<String, String> attributes = new HashMap<String, String>();
		attributes.put(V2_EVENTS.EVENT_TYPE.name(), placeEvent.getEventTypeAsString());
		attributes.put(V2_EVENTS.FENCE_TYPE.name(), placeEvent.getFenceTypeAsString());
		attributes.put(V2_EVENTS.FENCE_ID.name(), placeEvent.getFenceId());
		attributes.put(V2_EVENTS.PLACE_ID.name(), placeEvent.getPlaceUuid());
		attributes.put(V2_EVENTS.PLACE_NAME.name(), placeEvent.getInternalPlace().getName());
		attributes.put(V2_EVENTS.AT_TIME.name(), String.valueOf(placeEvent.getArrivalTimeMillis()));

		// Only departures get LEFT_TIME; arrivals carry AT_TIME alone.
		if (InternalPlaceEventType.DEPART_EVENT == placeEvent.getEventType())
		{
			attributes.put(V2_EVENTS.LEFT_TIME.name(), String.valueOf(placeEvent.getDepartureTimeMillis()));
		}

		attributes.put(V2_EVENTS.VISIT_ID.name(), placeEvent.getInternalPlace().getVisitID());

		// When the place has no domain, DOMAIN is left out rather than stored as null.
		if (placeEvent.getInternalPlace().getDomain() != null)
		{
			attributes.put(V2_EVENTS.DOMAIN.name(), placeEvent.getInternalPlace().getDomain());
		}

		event.setAttributes(attributes);

		return event;
	}

	/**
	 * Build a content event for a Gimbal communication, using the last known location
	 * @param action Gimbal communication
	 * @param eventName event type name to set on the event
	 * @return an event that can be sent
	 */
	public final ClientEvent buildCommunicationEvent(final InternalCommunication action, final String eventName)
	{
		// The last fix may be null, and then the event is built with its coordinates unset.
		final LocationFix locationFix = locationSource.getLocationFix();
		final ClientEvent event = new ClientEvent();

		event.setType(eventName);

		if (locationFix != null)
		{
			event.setLatitude(String.valueOf(locationFix.location.getLatitude()));
			event.setLongitude(String.valueOf(locationFix.location.getLongitude()));
		}

		final Map<String, String> attributes = new HashMap<String, String>();

		UserContextEventType userContextEventType = toUserContextEventType(action.getType());

		// Communication types with no mapping are reported as PLACE triggers, so they also get the
		// place attributes below.
		if (userContextEventType == null)
		{
			userContextEventType = UserContextEventType.PLACE;
		}

		attributes.put(CONTENT.CONTENT_ID.name(), action.getIdentifier());
		attributes.put(CONTENT.TRIGGER_TYPE.name(), userContextEventType.name());

		// Trigger place, place event type and visit ID are attached only for PLACE triggers.
		if (userContextEventType == UserContextEventType.PLACE)
		{
			attributes.put(CONTENT.TRIGGER_ID.name(), action.getTriggeringPlaceIdentifier());
			attributes.put(CONTENT.PLACE_EVENT_TYPE.name(), action.getTriggeringPlaceEventType());
			attributes.put(V2_EVENTS.VISIT_ID.name(), action.getVisitID());
		}

		event.setAttributes(attributes);

		return event;
	}

	/**
	 * Reports a place event
	 * @param placeEvent the Gimbal place event to report
	 */
	public final void reportPlaceEvent(final InternalPlaceEvent placeEvent)
	{
		// Places without a domain go out as PLACE and places with one as GIMBAL_PLACE. eventSink
		// must be an AnalyticsEventSender, or the cast throws ClassCastException.
		if (placeEvent.getInternalPlace().getDomain() == null)
		{
			final ClientEvent event = buildPlaceEvent(placeEvent, EventType.V2_EVENTS.PLACE.name());
			((AnalyticsEventSender) eventSink).send(event);
		}
		else
		{
			final ClientEvent event = buildPlaceEvent(placeEvent, EventType.V2_EVENTS.GIMBAL_PLACE.name());
			((AnalyticsEventSender) eventSink).send(event);
		}
	}

	/**
	 * Reports a beacon visit
	 * @param beaconVisit the beacon visit to report
	 * @param place the place associated with the beacon
	 */
	public final void reportBeaconVisit(final InternalBeaconFenceVisit beaconVisit, final InternalPlace place)
	{
		// A visit with no departure date is reported as AT with its arrival RSSI. One with a
		// departure date is reported as LEFT with LEFT_TIME. AT_TIME is set in both cases.
		final ClientEvent event = new ClientEvent();
		event.setType(EventType.V2_EVENTS.BEACON.name());
		event.setLatitude(String.valueOf(beaconVisit.getLatitude()));
		event.setLongitude(String.valueOf(beaconVisit.getLongitude()));

		final Map<String, String> attributes = new HashMap<String, String>();
		// Every visit reported here is tagged as a GIMBAL beacon.
		attributes.put(V2_EVENTS.BEACON_TYPE.name(), BeaconType.GIMBAL.name());

		final String arrivalTime = String.valueOf(beaconVisit.getArrivalDate());
		attributes.put(V2_EVENTS.AT_TIME.name(), arrivalTime);

		String eventType;
		if (beaconVisit.getDepartureDate() == null)
		{
			eventType = PlaceEventType.AT.name();

			attributes.put(V2_EVENTS.AT_TIME.name(), arrivalTime);
			attributes.put(V2_EVENTS.BEACON_ACTUAL_RSSI.name(), String.valueOf(beaconVisit.getArrivalRSSI()));
		}
		else
		{
			final String departureTime = String.valueOf(beaconVisit.getDepartureDate());
			attributes.put(V2_EVENTS.LEFT_TIME.name(), departureTime);
			eventType = PlaceEventType.LEFT.name();
		}

		attributes.put(V2_EVENTS.EVENT_TYPE.name(), eventType);

		attributes.put(V2_EVENTS.FENCE_ID.name(), beaconVisit.getTransmitterIdentifier());
		attributes.put(V2_EVENTS.PLACE_ID.name(), place.getUuid());
		attributes.put(V2_EVENTS.PLACE_NAME.name(), place.getName());
		// VISIT_ID comes from the beacon visit, while place ID and name come from the place
		// argument.
		attributes.put(V2_EVENTS.VISIT_ID.name(), beaconVisit.getVisitId());

		event.setAttributes(attributes);

		((AnalyticsEventSender) eventSink).send(event);
	}

	/**
	 * Reports a Geofence transition
	 * @param transition the Geofence transition details to report
	 * @param place the place associated with this geofence
	 */
	public final void reportGeofenceEvent(final GeofenceTransition transition, final InternalPlace place)
	{
		// Enter maps to AT with AT_TIME, and exit maps to LEFT with LEFT_TIME. Any other type puts
		// a null EVENT_TYPE and adds no time.
		final ClientEvent event = new ClientEvent();
		event.setType(EventType.V2_EVENTS.GEOFENCE.name());
		// The coordinates come from the transition, not from the place.
		event.setLatitude(String.valueOf(transition.latitude));
		event.setLongitude(String.valueOf(transition.longitude));

		final Map<String, String> attributes = new HashMap<String, String>();

		String transitionType;
		if (((GeofenceTransition.TransitionType) null).enter == transition.type)
		{
			transitionType = "AT";
		}
		else if (((GeofenceTransition.TransitionType) null).exit == transition.type)
		{
			transitionType = "LEFT";
		}
		else
		{
			transitionType = null;
		}
		attributes.put(V2_EVENTS.EVENT_TYPE.name(), transitionType);
		attributes.put(V2_EVENTS.FENCE_ID.name(), transition.fenceId);
		attributes.put(V2_EVENTS.PLACE_ID.name(), transition.placeId);
		attributes.put(V2_EVENTS.PLACE_NAME.name(), place.getName());

		if (((GeofenceTransition.TransitionType) null).enter == transition.type)
		{
			attributes.put(V2_EVENTS.AT_TIME.name(), String.valueOf(transition.time));
		}

		if (((GeofenceTransition.TransitionType) null).exit == transition.type)
		{
			attributes.put(V2_EVENTS.LEFT_TIME.name(), String.valueOf(transition.time));
		}

		// Unlike beacon visits, the visit ID here is taken from the place.
		attributes.put(V2_EVENTS.VISIT_ID.name(), place.getVisitID());

		event.setAttributes(attributes);

		((AnalyticsEventSender) eventSink).send(event);
	}
}
