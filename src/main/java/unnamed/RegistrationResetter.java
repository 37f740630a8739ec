/*
 * Moves a registered installation to the awaiting-reset state with fresh random credentials. It
 * stores the change, marks registration inactive and then notifies the listener. Any state other
 * than Registered leaves everything untouched.
 */
package unnamed;

import com.gimbal.internal.protocol.RegistrationProperties;

import java.util.UUID;

public class RegistrationResetter implements RegistrationResetHandler
{
 public static final Logger3 log;
 public final RegistrationStore registrationStore;
 public final RegistrationListener          notifier;
 /**
  * Used only as the source of the reset timestamp through now().
  */
 public final JobCallback             clock;
 public final RegistrationSettings          settings;
 public final UserApplicationStore         preferences;
 public final IdGenerator           idGenerator;
  
 static
 {
  Logger.getLogger( RegistrationResetter.class.getName() );
  log = new Logger3( RegistrationResetter.class.getName() );
 }
  
 public RegistrationResetter( RegistrationStore registrationStore, RegistrationListener notifier, JobCallback clock, RegistrationSettings settings, UserApplicationStore preferences, IdGenerator idGenerator )
 {
  super();
  this.registrationStore = registrationStore;
  this.notifier          = notifier;
  this.clock             = clock;
  this.settings          = settings;
  this.preferences       = preferences;
  this.idGenerator       = idGenerator;
 }
  
 /**
  * Synchronized so that two concurrent resets cannot interleave their read, update and save of the
  * same properties.
  */
 public final synchronized void resetRegistration()
 {
  RegistrationProperties properties = registrationStore.getRegistrationProperties();
  if( properties.getRegistrationState() == RegistrationProperties.RegistrationState.Registered )
  {
   // Update Properties
   properties.setRegistrationState( RegistrationProperties.RegistrationState.AwaitingReset );
   properties.setRegistrationTimestamp( clock.now() );

   // Three separate UUIDs, so the instance identifier, user name and password share no value.
   properties.setApplicationInstanceIdentifier( UUID.randomUUID().toString() );
   properties.setUserName( UUID.randomUUID().toString() );
   properties.setUserPassword( UUID.randomUUID().toString() );
   
   // Save Properties
   registrationStore.saveRegistrationProperties( properties );
    
   // Deactivation and notification follow the save, so the listener runs only after the new
   // properties have been stored.
   registrationStore.setRegistrationActive( false );
  
   // Notify the listener of the reset registration.
   notifier.onRegistrationReset();
  }       
 }
}
