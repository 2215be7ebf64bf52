package trader.common.data;

/** A ContractCallback that ContractLoader.load hands the loaded contract or the failure. */
public interface ContractLoadHandler extends ContractCallback
{
}
