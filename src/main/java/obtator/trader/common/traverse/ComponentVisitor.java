package obtator.trader.common.traverse;

public interface ComponentVisitor
{
}
