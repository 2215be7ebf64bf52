/*
 * Checked exception with no members, only the implicit no-argument constructor.
 */
package trader.order.entry;

public class EntryException extends Exception
{
}
