package trader.order.entry;

public interface ContractSelectorListener
{
}
