/*
 * An empty public class that holds no state and declares no methods.
 */
package jalrotor.models;

public class AccountCacheAccess {
}
