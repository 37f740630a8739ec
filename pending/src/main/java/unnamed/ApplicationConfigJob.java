package unnamed;

import com.gimbal.internal.configuration.ConfigRequest;
import com.gimbal.protocol.ApplicationConfiguration;

/**
 * A job that fetches the application configuration from the server.
 */
public final class ApplicationConfigJob extends BaseJob
{

	public ConfigurationClient config;
	public EventCallbacks settings;

	/**
	 * Constructs a new {@link ApplicationConfigJob}.
	 * 
	 * @param context
	 *            the job context to use
	 * @param callback
	 *            the job callback to use
	 * @param config
	 *            the {@link ConfigurationClient} to use when fetching the application
	 *            configuration
	 * @param settings
	 *            {@link EventCallbacks} to use in the job
	 */
	public ApplicationConfigJob(final JobContext context, final JobCallback callback, final ConfigurationClient config, final EventCallbacks settings)
	{
		// getInterval runs before the fields are set, so it reads the settings argument directly.
		// It calls settings.load() every time.
		super(context, callback, "ApplicationConfigurationJob", getInterval(settings));
		this.config = config;
		this.settings = settings;
	}

	@Override
	public final void execute()
	{
		CompletionLatch applyConfigBarrier = new CompletionLatch<>();
		ConfigurationClient client = this.config;
		ServerUrls serverUrls = client.serverUrls;
		String[] pathSegments = {"v10/application/configuration"};
		StringBuilder builder = new StringBuilder();
		builder.append(serverUrls.configuration.getBaseUrl());
		// Drop the last character of the base URL before appending the path
		builder.replace(serverUrls.configuration.getBaseUrl().length() - 1, serverUrls.configuration.getBaseUrl().length(), "");
		ServerUrls.appendPath(builder, pathSegments);
		String url = builder.toString();
		RestClient restClient = new JsonRestClient<>(client.requestContext);
		ConfigRequest request = new ConfigRequest();
		ConsentManager consentManager = AppContext.getInstance().consentManager;
		request.setConsents(ConsentManager.getConsents());
		restClient.send(url, request, ApplicationConfiguration.class, new ConfigurationClient.ResponseHandler(client, applyConfigBarrier));
		// Blocks the job thread until the latch handed to the response handler is released.
		applyConfigBarrier.await();
	}

	@Override
	public final long getIntervalMillis()
	{
		// Settings are re-read on each call, so a changed fetch interval takes effect without
		// rebuilding the job.
		return getInterval(settings);
	}

	/**
	 * Determines the interval of this job, given the specified {@link EventCallbacks}.
	 * 
	 * @param settings
	 *            the {@link EventCallbacks} for this application
	 * @return the job interval in milliseconds
	 */
	private static long getInterval(final EventCallbacks settings)
	{
		settings.load();
		// 28800000 ms is 8 hours, used when no fetch interval is configured.
		return EventCallbacks.orDefault(settings.values.getConfigFetchIntervalInMillis(), 28800000L);
	}
}
