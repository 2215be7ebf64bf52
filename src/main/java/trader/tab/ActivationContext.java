/*
 * An empty class; TabItem.activate receives one when a tab becomes shown.
 */
package trader.tab;

public class ActivationContext {
}
