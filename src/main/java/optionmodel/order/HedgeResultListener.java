package optionmodel.order;

import jclient.Contract2;

public interface HedgeResultListener
{
    /**
     * @param errorType NONE when the contract may be hedged
     */
    void onResult(Contract2 contract, IHedgingRightsAcceptor.HedgeECErrorType errorType);
}
