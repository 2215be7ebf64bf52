/*
 * A table column, id 3170, that shows and edits the numeric value for an order row's quantity
 * type, and is linked to the type column, 3160. isRowEditable decides both editability and whether
 * the editor is refreshed on render. getValue formats the value with the contract's size formatter
 * when the size display type is formatted, and otherwise as a plain number. onValueSet parses the
 * entered text the same two ways, stores the result, marks it user-entered, and recalculates the
 * row.
 */
package jcolumn.quantity;

import java.awt.Color;
import java.awt.Component;
import java.text.ParseException;

import jbasket.BasketRow;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.RowContext;

import jcolumn.ColumnTypes;
import jcolumn.Layout;
import jcolumn.OrderColumn;

import ji18n.Language;

import belvalio.SizeDisplayType;

import jtable.basic.ColumnTableModel;
import jtable.basic.MiscCellEditor;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.data.table.OrderRow;

public class QuantityValueColumn extends OrderColumn implements DontObfuscate {
    public QuantityValueColumn() {
        super(3170, ColumnTypes.OrderQuantityType);
        m_width = 40;
    }

    @Override
    public void init(AppContext context, Layout layout, int id) {
        super.init(context, layout, 3170);
        m_header = Language.getString("Quantity_Value");
        m_toolTip = Language.getString("Quantity_Value_Tip");
        m_cellEditor = MiscCellEditor.TEXT;
        // Sets the cell alignment code.
        m_alignment = 4;
        m_fg = Color.black;
        m_bg = Color.white;
    }

    @Override
    public int[] getLinkedColumnIds() {
        return new int[] { 3160 };
    }

    @Override
    public boolean isEditable(ColumnTableModel model, Object value) {
        return isRowEditable((RowContext) value);
    }

    /**
     * Basket rows are never editable. Other rows need a contract that is open and not locked, an
     * OrderRow whose quantity type allows editing the value, and contract details that are not
     * disabled. Failing any one check gives false.
     */
    private static boolean isRowEditable(RowContext row) {
        int guard = QuantityType.guardFlag;
        RowContext target = row;
        boolean denied;
        if (guard == 0) {
            if (target instanceof BasketRow) {
                denied = false;
                return denied;
            }
            target = row;
        }
        Order contract = target.getContract();
        Order checked = contract;
        boolean open;
        check: {
            if (guard == 0) {
                if (checked == null) {
                    open = false;
                    break check;
                }
                checked = contract;
            }
            open = checked.isOpen();
            if (guard == 0) {
                if (!open) {
                    open = false;
                    break check;
                }
                // From here on, open holds the locked flag and is then inverted. The result is
                // true only for an open, unlocked contract.
                open = contract.isLocked();
            }
            if (guard == 0) {
                if (!open) {
                    open = true;
                } else {
                    open = false;
                }
            }
        }
        boolean unlocked = open;
        boolean applicable = row instanceof OrderRow;
        inner: {
            if (guard == 0) {
                if (!applicable) {
                    applicable = false;
                    break inner;
                }
                applicable = ((OrderRow) row).getQuantityType().isValueEditable((OrderRow) row, contract);
            }
            if (guard == 0) {
                if (applicable) {
                    applicable = true;
                } else {
                    applicable = false;
                }
            }
        }
        boolean typeAllows = applicable;
        boolean result = unlocked;
        if (guard == 0) {
            if (!result) {
                denied = false;
                return denied;
            }
            result = typeAllows;
        }
        if (guard == 0) {
            if (!result) {
                denied = false;
                return denied;
            }
            result = contract.getDetails().isDisabled();
        }
        if (guard != 0) {
            return result;
        }
        if (!result) {
            return true;
        }
        denied = false;
        return denied;
    }

    @Override
    public void renderCell(RowContext row, boolean z, Component component) {
        OrderRow orderRow = (OrderRow) row;
        boolean editable = orderRow.canEdit();
        if (QuantityType.guardFlag == 0) {
            // Rows that cannot be edited, or that fail isRowEditable, keep their component
            // unrefreshed.
            if (!editable) return;
            editable = isRowEditable(orderRow);
        }
        if (editable) {
            refreshComponent(component);
        }
    }

    @Override
    public final Object getValue(RowContext row) {
        int guard = QuantityType.guardFlag;
        String text = null;
        RowContext target = row;
        if (guard == 0) {
            if (!(target instanceof OrderRow)) {
                return text;
            }
            target = row;
        }
        if (guard == 0) {
            if (target.getContract() == null) {
                return text;
            }
            target = row;
        }
        // Nothing is shown for non-order rows, rows without a contract, an invalid quantity value,
        // or a disabled snapshot.
        double quantity = ((OrderRow) target).getQuantityValue();
        boolean flag = StringUtils.isValid(quantity);
        if (guard == 0) {
            if (!flag) {
                return text;
            }
            flag = row.getSnapshot().isDisabled();
        }
        Contract2 snapshot;
        if (guard == 0) {
            if (flag) {
                return text;
            }
            snapshot = row.getSnapshot();
            if (guard != 0) {
                String formatted = snapshot.getSizeFormatter().format(quantity, row.getSnapshot().getSizeRules());
                return formatted;
            }
            // Formatted display types use the contract's size formatter and size rules. Other
            // types fall back to plain number formatting.
            flag = snapshot.getSizeSettings().getDisplayType().isFormatted();
        }
        if (!flag) {
            return StringUtils.formatNumber(quantity);
        }
        snapshot = row.getSnapshot();
        text = snapshot.getSizeFormatter().format(quantity, row.getSnapshot().getSizeRules());
        return text;
    }

    public final void onValueSet(ColumnTableModel model, Object target, Object value) {
        int guard = QuantityType.guardFlag;
        // Only string input on an order row is accepted, and empty text leaves the row unchanged.
        boolean check = target instanceof OrderRow;
        if (guard == 0) {
            if (!check) {
                return;
            }
            check = value instanceof String;
        }
        Object current;
        done: {
            if (guard == 0) {
                if (!check) {
                    return;
                }
                current = (String) value;
                if (guard != 0) {
                    break done;
                }
                check = StringUtils.isEmpty((String) current);
            }
            if (check) {
                return;
            }
            current = target;
        }
        OrderRow row = (OrderRow) current;
        // If parsing throws, the error is logged and the stored value is left as it was.
        double quantity = Double.MAX_VALUE;
        try {
            Object displayType = row.getSnapshot().getSizeSettings().getDisplayType();
            if (guard == 0) {
                // The parse mirrors getValue's choice, so text shown formatted can be typed back
                // in the same form.
                if (((SizeDisplayType) displayType).isFormatted()) {
                    quantity = row.getSnapshot().getSizeFormatter().parse((String) value, true, row.getSnapshot().getSizeRules()).doubleValue();
                    if (guard != 0) {
                        displayType = value;
                        quantity = StringUtils.parseDouble((String) displayType);
                    }
                } else {
                    displayType = value;
                    quantity = StringUtils.parseDouble((String) displayType);
                }
            } else {
                quantity = StringUtils.parseDouble((String) displayType);
            }
        } catch (ParseException e) {
            StringUtils.logError("Error parsing quantity value - " + e);
            return;
        } catch (NumberFormatException e) {
            // the contract's size formatter refuses text that is no size
            StringUtils.logError("Error parsing quantity value - " + e);
            return;
        }
        OrderRow updated = row;
        if (guard == 0) {
            // An unchanged value skips the recalculation. A new value is marked user-entered,
            // unlike a type change, which clears that mark.
            if (updated.getQuantityValue() == quantity) {
                return;
            }
            row.setQuantityValue(quantity);
            row.setUserEntered(true);
            updated = row;
        }
        updated.recalculate();
    }
}
