package trader.rebalance.portfolio;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import ji18n.Language;
import jclient.Contract2;
import pelbetec.HotkeyBinding;

/** The positions a rebalance window works on, shown in its table (one row a contract). */
public class PortfolioService {
    private final List positions = new ArrayList();
    private final DefaultTableModel model = new DefaultTableModel(
            new Object[] { Language.get("Symbol"), Language.get("Description"), Language.get("Position") }, 0);
    private final PortfolioTable table = new PortfolioTable();

    public PortfolioService() {
        table.setModel(model);
    }

    /** Adds the positions not shown yet (one row a contract) and redraws the table. */
    public synchronized void applyPositions(Contract2[] contracts) {
        for (int i = 0; contracts != null && i < contracts.length; i++) {
            if (Contract2.isInvalid(contracts[i]) || positions.contains(contracts[i])) continue;
            positions.add(contracts[i]);
        }
        reload();
    }

    /** Rebuilds the table rows from the positions held. */
    public synchronized void reload() {
        model.setRowCount(0);
        for (int i = 0; i < positions.size(); i++) {
            Contract2 c = (Contract2) positions.get(i);
            model.addRow(new Object[] { c.getSymbol(), c.getDescription(false), Double.valueOf(c.getPosition()) });
        }
    }

    public synchronized void clear() {
        positions.clear();
        reload();
    }

    public JTable getTable() {
        return table;
    }

    /** The service is the data source of its own table. */
    public PortfolioService getDataSource() {
        return this;
    }

    /** The hotkey bindings the window hands its table: nothing in the code reads them. */
    public void dispatch(HotkeyBinding[] bindings) {
    }

    /** Orders changed: the rows are drawn again. */
    public void refreshOrders() {
        table.repaint();
    }
}
