/*
 * Callback for the underlying lookup: success marks the reference ready and ignores the loaded
 * underlying, while an error logs a failure naming the conid.
 */
package ia.ref;

import jclient.Contract2;

import trader.common.data.ContractLoadHandler;

class UnderlyingResolveCallback implements ContractLoadHandler
{
	final ContractReference owner;

    UnderlyingResolveCallback(ContractReference reference)
    {
        owner = reference;
    }

    public void onContract(Contract2 contract)
    {
        owner.markReady();
    }

    public void onError(String error)
    {
        owner.logResolveFailure("Could not get underlying EC for " + ContractReference.conidOf(owner) + ", " + error, null);
    }
}
