package scanner;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.Contract2;
import jfix.ConidExchangePair;
import trader.common.data.ContractCallback;

/**
 * The panel specific data of a scanner page (ScanContext.getPanelModel).
 */
public class PanelModel
{
    /**
     * Stores the result and its scan time on the row, then binds the row to the session's contract
     * of the result: the one the session holds, else the one it is asked for.
     */
    public void applyContract(final ScanRow row, Contract contract, ScanResponse response)
    {
        row.updateContract(contract, response);
        final AppContext context = AppContext.getInstance();
        final Contract2 held = context.getContractCache().getContract(contract.getContractID());
        if (held != null)
        {
            row.bindEntry(held);
            return;
        }
        if (contract.isPlaceholder())
        {
            return;
        }
        context.getContractService().request(new ConidExchangePair(contract.getContractID(), null), false,
            new ContractCallback() {
                public void onContract(final Contract2 found)
                {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run()
                        {
                            row.bindEntry(found);
                        }
                    });
                }
            });
    }
}
