/*
 * Requests and removes fused location updates from Google Play services. The updates are delivered
 * by broadcast to FusedLocationReceiver through one PendingIntent built in the constructor. Three
 * inner tasks wrap a settings check, an update request and an update removal, and each supplies a
 * Play services Task from createTask to its base class. The output type of CheckSettingsTask,
 * LocationSettingsResponse, is the input type of RequestUpdatesTask. Request and removal share the
 * same PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.qsl.faar.service.location.sensors.playservices.FusedLocationReceiver;

import java.text.DateFormat;
import java.util.concurrent.TimeUnit;

public class FusedLocationManager extends LocationPermissionTask {
   public static FusedLocationManager instance;
   public static final Logger log;
   public static final long oneMinuteMillis;
   /**
    * Shared by RequestUpdatesTask and RemoveUpdatesTask, so removal cancels the updates that were
    * requested through this same intent.
    */
   public final PendingIntent pendingIntent;

   static {
      String name = FusedLocationManager.class.getName();
      log = new Logger(name);
      oneMinuteMillis = TimeUnit.MINUTES.toMillis(1L);
   }

   public FusedLocationManager(Context context) {
      // Reading this static field triggers initialization of the FusedLocationReceiver class if
      // that has not yet happened.
      DateFormat dateFormat = FusedLocationReceiver.e;
      // Location updates are delivered to FusedLocationReceiver
      pendingIntent = PendingIntent.getBroadcast(context, 108666251, new Intent(context, FusedLocationReceiver.class), 134217728);
   }

   public final class CheckSettingsTask extends LocationPermissionTask.LocationTaskBase<Void, LocationSettingsResponse> {
      public final LocationRequest request;

      public CheckSettingsTask(LocationRequest request) {
         super();
         this.request = request;
      }

      @Override
      public final Task<LocationSettingsResponse> createTask() {
         Logger log = FusedLocationManager.log;
         this.request.getPriority();
         // Settings are checked against this one request only, using the application context from
         // AppContext rather than the constructor's context. The Task completes with a
         // LocationSettingsResponse.
         return LocationServices.getSettingsClient(AppContext.getInstance().application.context).checkLocationSettings((new LocationSettingsRequest.Builder()).addLocationRequest(this.request).build());
      }
   }

   public final class RemoveUpdatesTask extends LocationPermissionTask.LocationTaskBase<Void, Void> {
      public RemoveUpdatesTask() {
         // Unlike the other two tasks, this one passes false to the base constructor.
         super(false);
      }

      @Override
      public final Task<Void> createTask() {
         Logger log = FusedLocationManager.log;
         return LocationServices.getFusedLocationProviderClient(AppContext.getInstance().application.context).removeLocationUpdates(FusedLocationManager.this.pendingIntent);
      }
   }

   public final class RequestUpdatesTask extends LocationPermissionTask.LocationTaskBase<LocationSettingsResponse, Void> {
      public final LocationRequest request;

      public RequestUpdatesTask(LocationRequest request) {
         super();
         this.request = request;
      }

      @Override
      public final Task<Void> createTask() {
         Logger log = FusedLocationManager.log;
         // Updates for this request arrive as broadcasts to FusedLocationReceiver through the
         // shared PendingIntent.
         return LocationServices.getFusedLocationProviderClient(AppContext.getInstance().application.context).requestLocationUpdates(this.request, FusedLocationManager.this.pendingIntent);
      }
   }
}
