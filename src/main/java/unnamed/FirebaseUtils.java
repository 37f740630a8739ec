/*
 * Detects at runtime whether the Firebase messaging and instance-ID classes are on the classpath
 * and whether an instance can be obtained. It also fetches the instance token with a bounded
 * blocking wait. The availability checks log the missing dependency unless silent is set.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FirebaseUtils
{
 public static final Logger3                          log;

 static
 {
  Logger.getLogger( FirebaseUtils.class.getName() );
  log = new Logger3( FirebaseUtils.class.getName() );
 }

 /**
  * Blocks the caller for up to 5 seconds, so it must run off the main thread. It returns null on
  * timeout, interruption, task failure or a null result.
  */
 public static String fetchToken()
 {
  try
  {
   Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
    Tasks.await( task, 5, TimeUnit.SECONDS );
    // Read only after await has returned, so the task has already completed successfully.
    InstanceIdResult r = task.getResult();
    if( r != null )
    {
     return r.getToken();
    }
  }
  catch( ExecutionException | InterruptedException | TimeoutException e )
  {
  }
    
  return null;
 }

 /**
  * Class.forName both loads and initializes the class. Only ClassNotFoundException is treated as
  * absent.
  */
 public static boolean isClassAvailable( String className, String dependencyName, boolean silent )
 {
  try
  {
   Class.forName( className );
   return true;
  }
  catch( ClassNotFoundException e )
  {
   if( !silent )
   {
    log.logger.log( "'{}' dependency IS NOT available", new Object[]{ dependencyName } );
   }
  }
   
  return false;
 }

 public static boolean isMessagingAvailable( boolean silent )
 {
  // check FirebaseMessaging
  boolean messaging = isClassAvailable( "com.google.firebase.messaging.FirebaseMessaging", "firebase-messaging", silent );
   
  // check FirebaseInstanceId, only when FirebaseMessaging is present
  boolean instanceId = messaging && isClassAvailable( "com.google.firebase.iid.FirebaseInstanceId", "firebase-iid", silent );
   
  // instanceId is false whenever messaging is false, so isInstanceIdAvailable runs only when both
  // classes loaded. Calling it earlier could fail because it references FirebaseInstanceId
  // directly.
  return messaging & instanceId && isInstanceIdAvailable( silent );
 }

 public static boolean isInstanceIdAvailable( boolean silent )
 {
  try
  {
   // An IllegalStateException from getInstance is reported as unavailable rather than passed on.
   FirebaseInstanceId.getInstance();
   return true;
  }
  catch( IllegalStateException e )
  {
   if( !silent )
   {
    log.logger.log( "FirebaseApp is probably not initialized -- is google-services setup complete?", new Object[0] );
   }
  }
   
  return false;
 }
}
