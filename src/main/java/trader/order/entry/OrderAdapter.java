/*
 * Declares an empty public class with only the default constructor and Object's methods.
 */
package trader.order.entry;

public class OrderAdapter
{
}
