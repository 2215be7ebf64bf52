/*
 * Returns the factory's callbacks only once a factory is loaded, never triggering the load itself;
 * otherwise null.
 */
package obtator.jconnection;

public class ConnectionFacade {
   public static ConnectionCallbacks getCallbacks() {
      return FixLogonHandlers.isFactoryLoaded()?FixLogonHandlers.getFactory().getCallbacks():null;
   }
}
