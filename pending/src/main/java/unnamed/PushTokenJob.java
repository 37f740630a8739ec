/*
 * Background job that decides whether push registration data needs syncing and, if so, performs
 * one of three actions. It can upload a push token, remove push details when communication is off
 * or the registrar is unavailable, or register with the platform. The constructor subscribes the
 * job to three settings keys, and any change to them calls execute, which runs the base job only
 * when needsPushSync finds work pending. syncPushToken tries the three checks in the same order as
 * needsPushSync. It waits on a latch after an upload or a removal.
 */
package unnamed;

import com.gimbal.internal.protocol.PushProperties;
import com.qsl.faar.protocol.UserPushDetail;

public class PushTokenJob extends BaseJob implements SettingsListener {
    public final PushRegistrar registrar;
    public ListenerOwner settings;
    public PlatformSource platform;

    static {
        Logger.getLogger(PushTokenJob.class.getName());
    }

    public PushTokenJob(JobContext context, JobCallback callback, PushRegistrar registrar, ListenerOwner settings, PlatformSource platform) {
        super(context, callback, "PushTokenJob");
        this.registrar = registrar;
        this.settings = settings;
        this.platform = platform;
        // Registering here means settings changes can reach changed() as soon as the constructor
        // returns.
        PropertyRegistry registry = (PropertyRegistry) settings.registry;
        String[] names = new String[]{"Registration_Properties", "Push_Properties", "Communicate_Enabled"};
        registry.register(this, names);
    }

    public final boolean needsPushSync() {
        if (!settings.isReady()) {
            return false;
        } else {
            // A positive globalTagQueue count forces a sync whatever the push state is.
            if (globalTagQueue() > 0) {
                return true;
            } else {
                boolean needsSync;
                // Short-circuits in this order: token upload, then communication removal, then
                // platform registration.
                needsSync = this.needsTokenUpload() || this.needsCommunicationUpdate() || this.needsPlatformRegistration();

                return needsSync;
            }
        }
    }

    public final boolean needsTokenUpload() {
        PushProperties pushProperties = settings.getProperties();
        if (settings.isCommunicationEnabled() && registrar.isAvailable()) {
            String pushToken = pushProperties.getProvisionalToken();
            String pushRegistrationId = pushProperties.getPushRegistrationId();
            // An upload is needed when no provisional token exists but a registration id does, or
            // when a registration is pending.
            boolean pushUploadRequired = pushToken == null && pushRegistrationId != null;

            return pushUploadRequired || PushRegistrar.hasPendingRegistration(pushProperties);
        }
        return false;
    }

    public final boolean needsCommunicationUpdate() {
        PushProperties pushProperties = settings.getProperties();
        if (settings.isCommunicationEnabled() && registrar.isAvailable()) {
            // Removal is considered only when communication is disabled or the registrar is
            // unavailable.
            return false;
        }
        return PushRegistrar.isCommunicationOutdated(pushProperties);
    }

    public final boolean needsPlatformRegistration() {
        // Only the GIMBAL platform ever needs platform registration.
        if (!CrashSourceType.GIMBAL.equals(platform.getPlatform())) {
            return false;
        } else {
            PushProperties pushProperties = settings.getProperties();
            if (settings.isCommunicationEnabled() && registrar.isAvailable()) {
                String pushToken = pushProperties.getProvisionalToken();
                String pushRegistrationId = pushProperties.getPushRegistrationId();
                // Registration is needed only when neither a provisional token nor a registration
                // id is stored.
                return pushToken == null && pushRegistrationId == null;
            }
            return false;
        }
    }

    @Override
    public final void changed(String key, Object newValue) {
        switch (key) {
            case "Registration_Properties":
            case "Push_Properties":
            case "Communicate_Enabled":
                execute();
                break;
            default:
                break;
        }

    }

    @Override
    public final long getDelayMillis() {
        if (needsPushSync()) {
            return clock.now();
        } else {
            // With no work pending the delay is Long.MAX_VALUE / 2, which is 2^62 - 1
            // milliseconds.
            return 4611686018427387903L;
        }
    }

    @Override
    public final void execute() {
        if (needsPushSync()) {
            super.execute();
        }

    }

    @Override
    public final void syncPushToken() {
        CompletionLatch latch = new CompletionLatch();
        if (!settings.isReady()) return;

        // At most one branch runs per call. The order matches needsPushSync, so a pending upload
        // takes priority over removal and over registration.
        if (needsTokenUpload()) {
            String token = PushRegistrar.getPushToken(settings.getProperties());
            String url = registrar.urls.build("v4", "pushdetail");
            UserPushDetail detail = new UserPushDetail();
            detail.setPlatform("android");
            detail.setToken(token);
            // The callback receives the same latch that is awaited on the next line.
            registrar.uploadClient.send(url, detail, UserPushDetail.class, new PushRegistrar.UploadCallback(registrar, token, latch));
            latch.await();
        } else if (needsCommunicationUpdate()) {
            String url = registrar.urls.build("v4", "pushdetail");
            registrar.removalClient.send(url, null, null, new PushRegistrar.RemovalCallback(registrar, latch));
            latch.await();
        } else if (needsPlatformRegistration()) {
            // Platform registration is not awaited on the latch.
            registrar.registerPlatform();
        }

    }
}
