package trader.common.data;

public interface ContractLoadHandler
{
}
