package trader.common.data;

public interface ContractTransferHandler
{
}
