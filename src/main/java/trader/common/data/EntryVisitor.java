package trader.common.data;

public interface EntryVisitor
{
}
