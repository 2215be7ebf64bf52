package scanner;

import jclient.Contract2;

import pelbetec.selection.Context;

import trader.common.data.SelectionSet;

/**
 * A contract set that replaces wrapped contracts with their underlying contracts.
 */
public class ScannerDataSet extends SelectionSet
{
    private Contract2[] cachedContracts;

    ScannerDataSet(Contract2[] contracts, Context context, String description)
    {
        super(contracts, context, description);
    }

    /**
     * Returns the contracts of the set with wrapped ones unwrapped. The result is computed once
     * and cached.
     */
    @Override
    public Contract2[] getContracts()
    {
        // Filled on the first call only, so later changes to the set's contracts are not picked
        // up.
        if (!ScannerListItem.bypassChecks && cachedContracts == null)
        {
            Contract2[] contracts = super.getContracts();

            cachedContracts = new Contract2[contracts.length];
            for (int i = 0; i < contracts.length; i++)
            {
                Contract2 contract = contracts[i];
                // A wrapped contract is replaced by its wrapper's contract; length and order stay
                // the same.
                if (contract.isWrapped())
                {
                    contract = contract.getWrapper().getContract();
                }

                cachedContracts[i] = contract;
            }
        }

        // The cached array itself is returned and shared by all callers.
        return cachedContracts;
    }
}
