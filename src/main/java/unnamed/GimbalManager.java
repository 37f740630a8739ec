/*
 * Wires a location visit listener to the settings store and sets up registration for an API key
 * chosen by environment. The constructor stores the new manager in the static instance and builds
 * the listener, whose onVisitStart forwards visits to the store and reports failures to
 * Crashlytics. applyApiKey resolves the key string and initializes the helper with the app. Then,
 * under the registration resetter's lock, it either records the key as a pending change or fills
 * in, saves and announces registration properties for an unregistered install.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import com.GalneVio.R;
import com.galnevio.App;
import com.gimbal.android.Place;
import com.gimbal.android.Visit;
import com.gimbal.internal.protocol.RegistrationProperties;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.qsl.faar.protocol.User;
import com.qsl.faar.protocol.UserApplication;

import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import java.util.Collection;
import java.util.UUID;

public final class GimbalManager {
  public final App app;
  public static final Companion Companion = new Companion(null);
  /**
   * Holds the most recently constructed manager; each constructor call overwrites it.
   */
  public static GimbalManager instance;
  /**
   * Supplies the environment and app context used to choose the API key, and receives visit-start
   * events from the listener.
   */
  public SettingsStore gimbalHelper;
  public VisitListener visitListener;



  public GimbalManager(App app, SettingsStore gimbalHelper) {
    super();
    this.gimbalHelper = gimbalHelper;
    this.app = app;
    GimbalManager.instance = this;
    this.visitListener = new VisitListener() {
      @Override
      public void onVisitStart(Visit visit) {
        String stringAttribute;
        Place place = visit.getPlace();
        if (place != null) {
          PlaceAttributes attributes = place.getAttributes();
          if (attributes != null) {
            // The cast requires the attributes to be a MapPlaceAttributes, and any other
            // implementation throws ClassCastException here; a missing place or attribute set
            // yields null instead.
            stringAttribute = ((MapPlaceAttributes) attributes).values.get("DiscountLocationId");
          } else {
            stringAttribute = null;
          }
        } else {
          stringAttribute = null;
        }
        String tag = "NOTIFICATIONS";
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Catching here stops a failure in the store from propagating back into the visit
        // callback; the exception is logged as "NOTIFICATIONS | onVisitStart() | Threw Exception"
        // and recorded as a non-fatal report.
        try {
          GimbalManager.this.gimbalHelper.handleVisitStart(visit);
        } catch (Exception e) {
          String category = "NOTIFICATIONS";
          String action = "onVisitStart()";
          String label = "Threw Exception";
          Intrinsics.checkNotNullParameter(category, "category");
          String message = String.format("%s | %s | %s", category, action, label);
          FirebaseCrashlytics.getInstance().log(message);
          FirebaseCrashlytics.getInstance().recordException(e);
        }
      }

      @Override
      public void onVisitEnd(Visit visit) {
        String stringAttribute;
        // Unlike onVisitStart, visit end and update events only read the place attribute and
        // forward nothing to the store.
        Place place = visit.getPlace();
        if (place != null) {
          PlaceAttributes attributes = place.getAttributes();
          if (attributes != null) {
            stringAttribute = ((MapPlaceAttributes) attributes).values.get("DiscountLocationId");
          } else {
            stringAttribute = null;
          }
        } else {
          stringAttribute = null;
        }
        String tag = "NOTIFICATIONS";
        Intrinsics.checkNotNullParameter(tag, "tag");
      }

      @Override
      public void onVisitUpdate(Visit visit, int i) {
        String stringAttribute;
        Place place = visit.getPlace();
        if (place != null) {
          PlaceAttributes attributes = place.getAttributes();
          if (attributes != null) {
            stringAttribute = ((MapPlaceAttributes) attributes).values.get("DiscountLocationId");
          } else {
            stringAttribute = null;
          }
        } else {
          stringAttribute = null;
        }
        String tag = "NOTIFICATIONS";
        Intrinsics.checkNotNullParameter(tag, "tag");
      }
    };
  }

  public final void applyApiKey() {
    App app = this.app;
    SettingsStore store = this.gimbalHelper;
    // Ordinal 0 selects the base key, 1 the dev_dev key, 2 dev_release and 3 dev_master; any other
    // ordinal throws NoWhenBranchMatchedException.
    int ordinal = store.environment.environment.ordinal();
    int resId;
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          if (ordinal != 3) {
            throw new NoWhenBranchMatchedException();
          }
          resId = R.string.gimbal_api_key_dev_master;
        } else {
          resId = R.string.gimbal_api_key_dev_release;
        }
      } else {
        resId = R.string.gimbal_api_key_dev_dev;
      }
    } else {
      resId = R.string.gimbal_api_key;
    }
    String apiKey = store.appContext.getResources().getString(resId);
    Intrinsics.checkNotNullExpressionValue(apiKey, "appContext.resources.getString(it)");
    int sdkValue = SdkConstants.value;
    ApiHelper.initialize(app);
    RegistrationResetter registrationResetter = (RegistrationResetter) AppContext.getInstance().registrationResetter;
    // All the compare-and-register work runs under the resetter's lock, so two concurrent calls
    // cannot both find state None and both register; each storage write also locks the
    // registration store.
    synchronized (registrationResetter) {
      // A stored key that differs from the new one is not applied now: the new key is saved under
      // Changed_Api_Key for the next restart, and the current registration stays as it is. A
      // missing or equal stored key falls through to the registration check.
      if (registrationResetter.registrationStore.getApiKey() != null && !registrationResetter.registrationStore.getApiKey().equals(apiKey)) {
        RegistrationStore registrationStore = registrationResetter.registrationStore;
        synchronized (registrationStore) {
          ((KeyValueStorage) registrationStore.storage).putString("Changed_Api_Key", apiKey);
        }
        Logger3 log = RegistrationResetter.log;
        Object[] args = new Object[0];
        log.logger.log("-- ApiKey Reset is now PENDING - will complete on next app restart --", args);
      } else {
        RegistrationProperties properties = registrationResetter.registrationStore.getRegistrationProperties();
        // Only state None starts a registration; any other state leaves the properties unchanged.
        if (properties.getRegistrationState() == RegistrationProperties.RegistrationState.None) {
          RegistrationStore registrationStore = registrationResetter.registrationStore;
          synchronized (registrationStore) {
            ((KeyValueStorage) registrationStore.storage).putString("Api_Key", apiKey);
          }
          properties.setRegistrationTimestamp(registrationResetter.clock.now());
          User user = registrationResetter.settings.objectStore.get("com.qsl.faar.User");
          Collection applications = registrationResetter.preferences.getAll();
          UserApplication userApplication = null;
          // The applications collection is copied to a list only to read its first element; an
          // empty collection leaves userApplication null.
          if (new ArrayList(applications).size() > 0) {
            Collection applicationList = registrationResetter.preferences.getAll();
            userApplication = (UserApplication) new ArrayList(applicationList).get(0);
          }
          // Existing credentials or a stored receiver UUID turn this into an update
          boolean existingRegistration = user != null && user.getEmail() != null && user.getPassword() != null;
          // Old identifiers are copied only when the user has an email and password and the first
          // application has application, organization and user ids. If any of these is missing,
          // the flag is reset to false even when credentials existed.
          if (existingRegistration && userApplication != null && userApplication.getApplicationId() != null && userApplication.getOrganizationId() != null && userApplication.getUserId() != null) {
            properties.setApplicationId(userApplication.getApplicationId());
            properties.setOrganizationId(userApplication.getOrganizationId());
            properties.setUserId(userApplication.getUserId());
            properties.setUserName(user.getEmail());
            properties.setUserPassword(user.getPassword());
            existingRegistration = true;
          } else {
            existingRegistration = false;
          }
          // A receiver UUID saved under proximity.uuid.key is reused as both the instance
          // identifier and the receiver UUID, and on its own is enough to take the update path.
          String receiverUuid = registrationResetter.idGenerator.context.getSharedPreferences("proximity.shared.preferences", 0).getString("proximity.uuid.key", null);
          if (receiverUuid != null) {
            properties.setApplicationInstanceIdentifier(receiverUuid);
            properties.setReceiverUUID(receiverUuid);
            existingRegistration = true;
          }
          if (existingRegistration) {
            properties.setRegistrationState(RegistrationProperties.RegistrationState.AwaitingUpdate);
            properties.getUserName();
            properties.getUserId();
            properties.getReceiverUUID();
            // Missing values are filled with random UUIDs, and if either the name or the password
            // is absent, both are replaced. Example: a stored receiver UUID but no saved user
            // gives AwaitingUpdate, the kept UUID, and a fresh random name and password.
            if (properties.getApplicationInstanceIdentifier() == null) {
              properties.setApplicationInstanceIdentifier(UUID.randomUUID().toString());
            }
            if (properties.getUserName() == null || properties.getUserPassword() == null) {
              properties.setUserName(UUID.randomUUID().toString());
              properties.setUserPassword(UUID.randomUUID().toString());
            }
          } else {
            // With no prior identity, the instance id, name and password are all fresh random
            // UUIDs.
            properties.setRegistrationState(RegistrationProperties.RegistrationState.AwaitingRegistration);
            properties.setApplicationInstanceIdentifier(UUID.randomUUID().toString());
            properties.setUserName(UUID.randomUUID().toString());
            properties.setUserPassword(UUID.randomUUID().toString());
          }
          // The properties are persisted before anything is notified of the change.
          registrationResetter.registrationStore.saveRegistrationProperties(properties);
          registrationResetter.notifier.notifyRegistrationChanged();
        } else if (properties.getRegistrationState() == RegistrationProperties.RegistrationState.AwaitingRegistration || properties.getRegistrationState() == RegistrationProperties.RegistrationState.AwaitingUpdate) {
          properties.getApplicationInstanceIdentifier();
        } else {
          properties.getApplicationInstanceIdentifier();
        }
      }
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
