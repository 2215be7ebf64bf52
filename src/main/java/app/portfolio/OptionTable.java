package app.portfolio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import jclient.AnalyticsModel;
import jclient.Contract2;

import optionmodel.OptionCalculator;

/**
 * The option analytics window's table: one row per option contract (its description and expiry),
 * one row selected at a time.
 */
public class OptionTable extends JTable {
    private final ContractModel contractModel;

    public OptionTable(Contract2[] contracts, OptionCalculator calculator, AnalyticsModel model) {
        this(new ContractModel());
        setContracts(contracts);
    }

    private OptionTable(ContractModel contractModel) {
        super(contractModel);
        this.contractModel = contractModel;
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /** Shows these contracts (none for null), in their order. */
    public void setContracts(Contract2[] contracts) {
        contractModel.setContracts(contracts);
    }

    /** The contract of the view row; null outside the rows. */
    public Contract2 getContractAt(int viewRow) {
        if (viewRow < 0 || viewRow >= getRowCount()) {
            return null;
        }
        return contractModel.getContract(convertRowIndexToModel(viewRow));
    }

    /** The selected contract; null when no row is selected. */
    public Contract2 getSelectedContract() {
        return getContractAt(getSelectedRow());
    }

    /** Selects the row of the contract (by contract id); the selection stays when the table does not show it. */
    public void select(Contract2 contract) {
        int row = contractModel.indexOf(contract);
        if (row < 0) {
            return;
        }
        int viewRow = convertRowIndexToView(row);
        getSelectionModel().setSelectionInterval(viewRow, viewRow);
        scrollRectToVisible(getCellRect(viewRow, 0, true));
    }

    /** Drops the rows and the selection; the window releases the table before it is disposed. */
    public void release() {
        clearSelection();
        contractModel.setContracts(null);
    }

    /** The contracts as rows: description and expiry. */
    static class ContractModel extends AbstractTableModel {
        private static final String[] COLUMNS = { "Contract", "Expiry" };
        private List<Contract2> contracts = new ArrayList<>();

        void setContracts(Contract2[] list) {
            contracts = list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list));
            fireTableDataChanged();
        }

        Contract2 getContract(int row) {
            return row >= 0 && row < contracts.size() ? contracts.get(row) : null;
        }

        int indexOf(Contract2 contract) {
            if (contract == null) {
                return -1;
            }
            for (int i = 0; i < contracts.size(); i++) {
                Contract2 c = contracts.get(i);
                if (c == contract || (c != null && c.getConid() == contract.getConid())) {
                    return i;
                }
            }
            return -1;
        }

        public int getRowCount() {
            return contracts.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        public Object getValueAt(int row, int column) {
            Contract2 c = contracts.get(row);
            if (c == null) {
                return null;
            }
            return column == 0 ? c.getDescription() : c.getExpiry();
        }
    }
}
