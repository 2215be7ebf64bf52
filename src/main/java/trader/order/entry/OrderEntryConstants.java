/*
 * Declares an empty public class; it defines no constants or other members.
 */
package trader.order.entry;

public class OrderEntryConstants
{
}
