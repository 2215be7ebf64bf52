package trader.common.data;

public interface ContractQueryHandler
{
}
