/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package trader.order.entry;

public class OrderEntryRef
{
}
