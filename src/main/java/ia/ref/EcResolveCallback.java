/*
 * Loader callback for the contract itself: on success it stores the contract in the reference and
 * continues with the hierarchy check; on error it logs a failure naming the conid.
 */
package ia.ref;

import jclient.Contract2;

import trader.common.data.ContractLoadHandler;

class EcResolveCallback implements ContractLoadHandler
{
	final ContractReference owner;

	EcResolveCallback(ContractReference reference)
    {
        owner = reference;
    }

    public void onContract(Contract2 contract)
    {
        owner.setContract(contract);
        owner.checkHierarchy();
    }

    public void onError(String error)
    {
        owner.logResolveFailure("Could not get EC for " + ContractReference.conidOf(owner) + ", " + error, null);
    }
}
