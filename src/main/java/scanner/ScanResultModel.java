package scanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jcolumn.Layout;

/**
 * The results of one scan: the contracts of the responses it received, in the order received, as
 * many as its row limit allows.
 */
public class ScanResultModel
{
    private final List contracts = new ArrayList();

    public ScanResultModel(Layout layout, AbstractScannerTabable scannerTabColumns)
    {
    }

    /** True while the scan's results are refreshed as responses arrive; a subclass may tie it to its settings. */
    public boolean isAutoRefresh()
    {
        return true;
    }

    /** The most rows the results keep: no limit unless a subclass sets one. */
    public int getRowLimit()
    {
        return Integer.MAX_VALUE;
    }

    /**
     * Takes one contract of a scan response: a contract already listed (same contract id) is
     * replaced in its place; a new one is added at the end while the row limit allows.
     */
    public synchronized void onScanResponse(Contract contract, ScanResponse response)
    {
        int index = indexOf(contract.getContractID());
        if (index >= 0)
        {
            contracts.set(index, contract);
        }
        else if (contracts.size() < getRowLimit())
        {
            contracts.add(contract);
        }
    }

    private int indexOf(int contractId)
    {
        int index = 0;
        for (Iterator it = contracts.iterator(); it.hasNext(); index++)
        {
            if (((Contract) it.next()).getContractID() == contractId)
                return index;
        }
        return -1;
    }
}
