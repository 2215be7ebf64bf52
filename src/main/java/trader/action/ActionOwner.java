/*
 * An empty class whose instances carry nothing but Object's identity.
 */
package trader.action;

public class ActionOwner {
}
