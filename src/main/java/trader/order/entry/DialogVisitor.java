package trader.order.entry;

public interface DialogVisitor
{
}
