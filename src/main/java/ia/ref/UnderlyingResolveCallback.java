package ia.ref;

import jclient.Contract2;

import trader.common.data.ContractLoadHandler;

/**
 * Marks its ContractReference ready once the underlying resolves; the resolved contract is not
 * kept.
 */
class UnderlyingResolveCallback implements ContractLoadHandler
{
	final ContractReference owner;

    UnderlyingResolveCallback(ContractReference contractreference)
    {
        owner = contractreference;
    }

    public void onContract(Contract2 contract2)
    {
        owner.markReady();
    }

    public void onError(String s)
    {
        // On error the reference stays not ready and the failure is logged once per conid.
        owner.logResolveFailure("Could not get underlying EC for " + ContractReference.conidOf(owner) + ", " + s, null);
    }
}
