package unnamed;

@Deprecated
public interface LegacyLifecycleOwner extends mf {
   /**
    * Implementers return the lifecycle they expose.
    */
   of getLifecycle();
}
