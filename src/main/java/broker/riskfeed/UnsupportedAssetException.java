package broker.riskfeed;

import com.ib.jolt.ref.contract.Contract;

import jfix.OrderType;

public class UnsupportedAssetException extends Exception
{
    public UnsupportedAssetException(Contract.AssetType asset)
    {
        // A space precedes "is", so the message reads as the asset followed by the text.
        super(asset + " is not supported in RiskFeeder");
    }

    public UnsupportedAssetException(OrderType secType)
    {
        super(secType + " is not supported in RiskFeeder");
    }

    public UnsupportedAssetException(String msg)
    {
        super(msg);
    }
}
