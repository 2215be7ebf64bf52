package trader.common.data;

public interface ContractCallback
{
}
