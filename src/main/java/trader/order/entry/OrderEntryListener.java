/*
 * Declares an empty interface, so an implementing class takes on no methods.
 */
package trader.order.entry;

public interface OrderEntryListener
{
}
