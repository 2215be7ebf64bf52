package feature.configure.order;

import javax.swing.JComponent;

import belvalio.OrderDefault;

import trader.common.TraderException;

/**
 * One setting of an order field group: its editor, with a check box in front when the setting can
 * be switched off. The group shows a row only for the orders it is visible for, and loads, saves
 * and compares every row it holds.
 */
public abstract class FieldRow {
    /** The check box in front of the editor; null when the row has none. */
    public abstract JComponent getCheckBox();

    public abstract JComponent getEditor();

    public abstract boolean isVisibleFor(OrderDefault order);

    /** Whether the row's value is to be saved. */
    public abstract boolean isSelected();

    public abstract void load(OrderDefault order);

    public abstract void save(OrderDefault order) throws TraderException;

    /** Whether the order holds another value than its default for this row. */
    public abstract boolean isModified(OrderDefault order);
}
