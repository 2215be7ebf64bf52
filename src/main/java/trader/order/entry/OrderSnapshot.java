/*
 * Declares an empty public class; it captures no order state and has no members.
 */
package trader.order.entry;

public class OrderSnapshot
{
}
