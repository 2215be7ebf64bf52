package trader.option.gui;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jtable.row.BaseRowTable;

import pelbetec.selection.Context;

import trader.common.data.ContextTransferHandler;
import trader.common.data.ContractTransferHandler;
import trader.common.data.SecurityTransferable;
import trader.option.OptionModule;

/**
 * The option trader's drag and drop: a contract or row dropped on its tab is added to its quotes
 * and selected; a drag out of its tables carries the contract of the dragged row.
 */
public class OptionTransferHandler extends ContextTransferHandler implements ContractTransferHandler {
    private final OptionModule option;
    /** The contract the table hands over as a drag starts. */
    private Contract2 contract;

    public OptionTransferHandler(OptionModule option) {
        super(AppContext.getInstance());
        this.option = option;
    }

    public Context contextOf(BaseRowTable table) {
        return option.getContext();
    }

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    public int getSourceActions(JComponent component) {
        return COPY;
    }

    protected Transferable createTransferable(JComponent component) {
        if (contract != null) {
            Transferable transferable = new SecurityTransferable(contract, option.getContext());
            contract = null;
            return transferable;
        }
        return super.createTransferable(component);
    }

    protected void importSecurities(JComponent table, Contract2[] contracts, Context context) {
        OptionTraderTab tab = option.getTabInfo() instanceof OptionTraderTab ? (OptionTraderTab) option.getTabInfo() : null;
        for (int i = 0; contracts != null && tab != null && i < contracts.length; i++) {
            if (contracts[i] != null) {
                tab.selectContract(contracts[i]);
            }
        }
    }

    protected void importRows(JComponent table, RowContext[] rows) {
        Contract2[] contracts = new Contract2[rows == null ? 0 : rows.length];
        for (int i = 0; i < contracts.length; i++) {
            contracts[i] = rows[i].getSnapshot();
        }
        importSecurities(table, contracts, null);
    }
}
