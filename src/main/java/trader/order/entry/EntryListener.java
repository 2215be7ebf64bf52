/*
 * Interface declaring no methods, so a class can implement it without adding code.
 */
package trader.order.entry;

public interface EntryListener
{
}
