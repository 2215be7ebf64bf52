package trader.common.data;

public interface ContractListener
{
}
