package obtator.jconnection;

/**
 * Connection-wide switches.
 */
public class Session {
   public static boolean ENABLED;
}
