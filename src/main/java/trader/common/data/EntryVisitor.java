package trader.common.data;

/**
 * Visits the entries of a contract list.
 */
public interface EntryVisitor
{
    void visit(ExchangeEntry entry);
}
