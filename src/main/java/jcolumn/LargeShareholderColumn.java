/*
 * Editable order column that shows the order's shareholder index as a ShareholderTypes label and
 * lets the user pick another label from a combo box. init builds the combo from
 * ShareholderTypes.LABELS and wraps it in the cell editor, so it must run before any edit.
 * onEditCell preselects the order's current index, and onValueSet maps the chosen label back to an
 * index and stores it on the order.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.JComboBox;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jfix.FixOrderState;
import jfix.ShareholderTypes;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;

import jxmlable.DontObfuscate;

/**
 * Column handling the order's large shareholder field
 */
public class LargeShareholderColumn extends OrderColumn implements DontObfuscate {
    private static final long serialVersionUID = -8770643092508946977L;
    /**
     * Transient, so it is not serialized and exists only after init has built it; its item
     * positions follow ShareholderTypes.LABELS.
     */
    private transient JComboBox shareholderCombo;

    LargeShareholderColumn() {
        super(3630, ColumnTypes.OrderAttributesType);
        m_width = 110;
    }

    @Override
    public void init(AppContext context, Layout defaultLayout, int anchor) {
        super.init(context, defaultLayout, 3630);

        m_header = Language.get("Shareholder");
        m_toolTip = Language.get("Column_Tip_Shareholder");

        // shareholder editor
        shareholderCombo = new JComboBox(ShareholderTypes.LABELS);
        MiscCellEditor cellEditor = new MiscCellEditor(shareholderCombo, false);
        m_cellEditor = cellEditor;
    }

    @Override
    public Object getValue(RowContext row) {
        Order order = row.getContract();
        if (Column.flowFlag == 0) {
            return order != null ? ShareholderTypes.toLabel(row.getContract().getShareholderIndex()) : null;
        }
        return order;
    }

    @Override
    public boolean isEditable(ColumnTableModel model, Object row) {
        int flowFlag = Column.flowFlag;
        Order order = ((RowContext) row).getContract();
        // Editing needs an order in the EDITABLE state whose attributes contain LARGE; with
        // flowFlag 0, a row without an order or in another state is refused first.
        if (flowFlag == 0) {
            if (order == null) {
                return false;
            }
        }
        if (flowFlag == 0) {
            if (order.getState() != FixOrderState.EDITABLE) {
                return false;
            }
        }
        return order.getAttributes()
                .has("LARGE");
    }

    @Override
    public void onEditCell(ColumnTableModel model, Object row, Component component,
            boolean selected) {
        RowContext dataRow = (RowContext) row;
        // The combo positions match LABELS, so the stored index selects its label; an index below
        // -1 or past the last label makes JComboBox throw IllegalArgumentException.
        shareholderCombo.setSelectedIndex(dataRow.getContract().getShareholderIndex());
    }

    public void onValueSet(ColumnTableModel model, Object row, Object value) {
        RowContext dataRow = (RowContext) row;
        dataRow.getContract().setShareholderIndex(ShareholderTypes.fromLabel((String) value));
    }

}
