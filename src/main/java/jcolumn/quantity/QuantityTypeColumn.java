/*
 * A table column, id 3160, that shows and edits an order row's quantity type and is linked to the
 * quantity value column, 3170. The cell shows the type as labelled for the contract's quantity
 * unit. Editing refills one shared combo box with the choices allowed for the current session and
 * row, and selects the row's type. When a new type is chosen, the stored value is reset and the
 * row is recalculated and refreshed.
 */
package jcolumn.quantity;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComboBox;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.Layout;
import jcolumn.OrderColumn;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.data.table.OrderRow;

import obtator.jutils.AppFlags;

public class QuantityTypeColumn extends OrderColumn implements DontObfuscate {
    /**
     * A single combo box serves every row. It is refilled on each edit, and it is transient, so it
     * is rebuilt by init rather than serialized.
     */
    private transient JComboBox typeCombo;

    public QuantityTypeColumn() {
        super(3160, ColumnTypes.OrderQuantityType);
        m_width = 40;
    }

    @Override
    public int[] getLinkedColumnIds() {
        return new int[] { 3170 };
    }

    @Override
    public void init(AppContext context, Layout layout, int id) {
        int guard = QuantityType.guardFlag;
        // The column id is always 3160 here, whatever id is passed in.
        super.init(context, layout, 3160);
        m_header = Language.getString("Quantity_Type");
        m_toolTip = Language.getString("Quantity_Type_Tip");
        typeCombo = new JComboBox();
        m_cellEditor = new MiscCellEditor(typeCombo, false);
        m_fg = Color.black;
        m_bg = Color.white;
        if (AppFlags.active) {
            guard++;
            QuantityType.guardFlag = guard;
        }
    }

    @Override
    public final Object getValue(RowContext row) {
        // Non-order rows and rows without a contract show no label.
        String label = null;
        RowContext target = row;
        if (QuantityType.guardFlag == 0) {
            if (!(target instanceof OrderRow)) {
                return label;
            }
            target = row;
        }
        QuantityType type = ((OrderRow) target).getQuantityType();
        Order contract = row.getContract();
        if (contract != null) {
            label = type.getLabel(contract.getQuantityUnit());
        }
        return label;
    }

    @Override
    public boolean isEditable(ColumnTableModel model, Object value) {
        int guard = QuantityType.guardFlag;
        RowContext row = (RowContext) value;
        Order contract = row.getContract();
        if (guard == 0) {
            if (contract == null) {
                return false;
            }
            contract = row.getContract();
        }
        // Editable only when the row has a contract and that contract is not locked.
        boolean locked = contract.isLocked();
        if (guard != 0) {
            return locked;
        }
        return !locked;
    }

    @Override
    public void onEditCell(ColumnTableModel model, Object value, Component component, boolean selected) {
        int guard = QuantityType.guardFlag;
        RowContext row = (RowContext) value;
        typeCombo.removeAllItems();
        // The first item is the quantity unit string. Choosing it stands for the default type,
        // because onValueSet maps any value that is not a QuantityType to DEFAULT.
        typeCombo.addItem(row.getContract().getQuantityUnit());
        JComboBox box = typeCombo;
        QuantityType type = QuantityType.CASH_AMOUNT;
        boolean flag;
        if (guard == 0) {
            box.addItem(type);
            // ACCOUNT_PERCENT is always offered without an account. With an account, it is offered
            // only when the account code is non-empty.
            if (getAppContext().hasAccount()) {
                flag = StringUtils.isNotEmpty(getAppContext().getAccounts().getAccountCode());
                if (guard == 0) {
                    if (flag) {
                        box = typeCombo;
                        type = QuantityType.ACCOUNT_PERCENT;
                        box.addItem(type);
                    }
                    flag = getAppContext().isMultiAccount();
                }
            } else {
                box = typeCombo;
                type = QuantityType.ACCOUNT_PERCENT;
                box.addItem(type);
                flag = getAppContext().isMultiAccount();
            }
        } else {
            box.addItem(type);
            flag = getAppContext().isMultiAccount();
        }
        String text;
        done: {
            RowContext target;
            resolved: {
                flagged: {
                    if (guard == 0) {
                        // With several accounts, POSITION_PERCENT is offered unless there is an
                        // account whose code is empty.
                        if (!flag) break flagged;
                        flag = getAppContext().hasAccount();
                    }
                    checked: {
                        if (guard == 0) {
                            if (!flag) break checked;
                            text = getAppContext().getAccounts().getAccountCode();
                            if (guard != 0) {
                                break done;
                            }
                            flag = StringUtils.isNotEmpty(text);
                        }
                        if (!flag) {
                            target = row;
                            break resolved;
                        }
                    }
                    typeCombo.addItem(QuantityType.POSITION_PERCENT);
                    if (guard == 0) {
                        target = row;
                        break resolved;
                    }
                    AppFlags.active = !AppFlags.active;
                }
                // With a single account, POSITION_PERCENT is offered only when the snapshot exists
                // and holds a valid position that is not zero.
                target = row;
                if (guard == 0) {
                    if (target.getSnapshot() != null) {
                        target = row;
                        if (guard == 0) {
                            if (StringUtils.isValid(target.getSnapshot().getPosition())) {
                                target = row;
                                if (guard == 0) {
                                    if (target.getSnapshot().getPosition() != 0.0) {
                                        typeCombo.addItem(QuantityType.POSITION_PERCENT);
                                    }
                                    target = row;
                                }
                            } else {
                                target = row;
                            }
                        }
                    } else {
                        target = row;
                    }
                }
            }
            text = target.getContract().getQuantityUnit();
        }
        Object selection = text;
        if (guard == 0) {
            // A DEFAULT type selects the unit string, and every other type selects itself.
            if (((OrderRow) row).getQuantityType() != QuantityType.DEFAULT) {
                selection = ((OrderRow) row).getQuantityType();
            }
            typeCombo.setSelectedItem(selection);
        }
    }

    @Override
    public void renderCell(RowContext row, boolean z, Component component) {
        // The editor component is refreshed only for rows that can be edited.
        if (((OrderRow) row).canEdit()) {
            refreshComponent(component);
        }
    }

    public final void onValueSet(ColumnTableModel model, Object target, Object value) {
        int guard = QuantityType.guardFlag;
        // Targets that are not order rows are ignored. A value that is not a QuantityType, such as
        // the unit string, becomes DEFAULT.
        boolean matches = target instanceof OrderRow;
        Object current;
        done: {
            if (guard == 0) {
                if (!matches) {
                    return;
                }
                current = value;
                if (guard != 0) {
                    break done;
                }
                matches = current instanceof QuantityType;
            }
            if (!matches) {
                value = QuantityType.DEFAULT;
            }
            current = target;
        }
        OrderRow row = (OrderRow) current;
        QuantityType type = (QuantityType) value;
        OrderRow updated = row;
        if (guard == 0) {
            // Choosing the same type again changes nothing. A new type resets the value to
            // Double.MAX_VALUE and clears the user-entered mark, so the value column starts over
            // for that type.
            if (updated.getQuantityType() == type) {
                return;
            }
            row.setQuantityType(type);
            row.setQuantityValue(Double.MAX_VALUE);
            row.setUserEntered(false);
            row.recalculate();
            updated = row;
        }
        updated.refresh();
    }
}
