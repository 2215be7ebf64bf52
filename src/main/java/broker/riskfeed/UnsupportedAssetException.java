package broker.riskfeed;

import com.ib.jolt.ref.contract.Contract;

import jfix.OrderType;

public class UnsupportedAssetException extends Exception
{
    public UnsupportedAssetException(Contract.AssetType asset)
    {
        // No space precedes "is", so the message reads as the asset joined straight to the text.
        super(asset + "is not supported in RiskFeeder");
    }

    public UnsupportedAssetException(OrderType secType)
    {
        super(secType + "is not supported in RiskFeeder");
    }

    public UnsupportedAssetException(String msg)
    {
        super(msg);
    }
}
