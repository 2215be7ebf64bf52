/*
 * An empty class; EntryVisitor.visit takes instances of it.
 */
package trader.common.data;

public class ExchangeEntry
{
}
