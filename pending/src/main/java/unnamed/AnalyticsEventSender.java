package unnamed;

import android.location.Location;
import android.location.LocationManager;

import com.qsl.faar.protocol.analytics.AttributeType;
import com.qsl.faar.protocol.analytics.ClientEvent;

import java.util.Map;

/**
 * Serializes analytics client events, queues them and starts their upload job.
 */
public class AnalyticsEventSender implements EventSink
{
	public static final LogWrapper logger;
	static
	{
		Logger3.getLogger(AnalyticsEventSender.class.getName());
		String name = AnalyticsEventSender.class.getName();
		logger = new LogWrapper(name);
	}
	public final ServerUrls config;
	public ListenerOwner session;
	public final EventSerializer serializer;
	public final FileCache sink;
	public final String userIdentifier;
	public final JobCallback clock;
	public LocationManager locationManager;
	public BluetoothProvider locationProvider;
	public UploadClientLogsJob eventStore;

	/**
	 * Create a new AnalyticsEventSender
	 *
	 * @param session
	 *            session that provides the user name
	 * @param clock
	 *            provider of the current time and time zone
	 * @param sink
	 *            queueing mechanism for the analytics events
	 * @param config
	 *            server URL configuration
	 * @param userIdentifier
	 *            an identifier that uniquely identifies a user in an
	 *            application
	 * @param locationProvider
	 *            a provider for the application level location manager
	 */
	public AnalyticsEventSender(final ListenerOwner session, final JobCallback clock, final FileCache sink, final ServerUrls config, final String userIdentifier,
	        final BluetoothProvider locationProvider)
	{
		this.session = session;
		this.sink = sink;
		this.config = config;
		this.serializer = new EventSerializer();
		this.clock = clock;
		this.userIdentifier = userIdentifier;
		this.locationProvider = locationProvider;
	}

	public final void send(final ClientEvent clientEvent)
	{
		// Events are dropped silently unless the session is registered and analytics are enabled.
		if (session.isRegistered() && AppContext.getInstance().analytics.isEnabled())
		{
			String jsonString;

			// User id and timestamp are set before serialization so the JSON carries them.
			clientEvent.setUserId(session.getRegistration().getUserName());
			fillTimestamp(clientEvent);

			// Add user identifier to client event attributes
			final String userIdentifierName = AttributeType.USER_CONTEXT.IDENTIFIER.name();
			final String userIdentifierValue = userIdentifier;
			Map<String, String> attributes = clientEvent.getAttributes();
			// The user identifier is added only when the event already has an attributes map; an
			// event without one is queued without it.
			if (attributes != null)
			{
				attributes.put(userIdentifierName, userIdentifierValue);
				clientEvent.setAttributes(attributes);
			}

			// Runs after the builders set coordinates, and only fills them when either is missing,
			// so builder values are kept.
			fillLocation(clientEvent);

			try
			{
				jsonString = serializer.toJson(clientEvent);
			}
			catch (Exception e)
			{
				logger.delegate.error("Unable to convert event to JSON", new Object[] {e});
				new StringBuilder("Missed event: ").append(clientEvent.toString());
				jsonString = null;
			}

			sink.add(jsonString);

			// Start the upload client logs job.
			eventStore.schedule();

		}
	}

	public final void fillTimestamp(final ClientEvent clientEvent)
	{
		final String timestamp;

		if (clientEvent.getTimestamp() == null || clientEvent.getTimestamp().length() == 0)
		{
			String timeString = clientEvent.getTimestamp();
			boolean isValid = true;

			try
			{
				Long.parseLong(timeString);
			}
			catch (final NumberFormatException e)
			{
				isValid = false;
			}

			if (!isValid)
			{
				timestamp = String.valueOf(clock.currentTimeMillis());
			}
			else
			{
				timestamp = clientEvent.getTimestamp();
			}
		}
		else
		{
			timestamp = clientEvent.getTimestamp();
		}

		clientEvent.setTimestamp(timestamp);
		// Long.valueOf throws NumberFormatException if the stored timestamp is not numeric. The
		// offset is taken at the event's own time, so daylight saving at that instant is applied.
		clientEvent.setTimeZoneOffset(clock.getTimeZone().getOffset(Long.valueOf(timestamp)));
	}

	public final void fillLocation(final ClientEvent clientEvent)
	{
		// Only get location info if necessary.
		if (clientEvent.getLatitude() == null || clientEvent.getLongitude() == null)
		{
			Location location = null;

			// The location manager is fetched from the provider once and then cached in this
			// field.
			if (locationManager == null)
			{
				locationManager = locationProvider.getLocationManager();
			}
			if (locationManager != null)
			{
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}

			// A latitude or longitude of exactly 0.0 is treated as no fix, and the event keeps no
			// coordinates.
			if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0)
			{
				clientEvent.setLatitude(String.valueOf(location.getLatitude()));
				clientEvent.setLongitude(String.valueOf(location.getLongitude()));
			}
		}
	}

}
