package jcolumn.composite;

import javax.swing.JLabel;

import jclient.Order;
import jclient.RowContext;

import jcolumn.Column;

import jtable.basic.ColumnTableModel;

/** One label of a composite column's cell, laid out by CompositeColumnLayout. */
public class CompositeColumnLabel extends JLabel {
    private final ColumnRule rule;
    private final Column column;
    private final UiHint hint;

    CompositeColumnLabel(ColumnRule rule, Column column, UiHint hint) {
        this.rule = rule;
        this.column = column;
        this.hint = hint;
    }

    public static CompositeColumnLabel createIcon(ColumnRule rule, Column column) {
        return new CompositeColumnLabel(rule, column, UiHint.ICON);
    }

    public static CompositeColumnLabel createAction(ColumnRule rule, Column column) {
        return new CompositeColumnLabel(rule, column, UiHint.ACTION);
    }

    public static CompositeColumnLabel createStatus(ColumnRule rule, Column column) {
        return new CompositeColumnLabel(rule, column, UiHint.STATUS);
    }

    /** The column whose cell the label shows. */
    public Column column() {
        return column;
    }

    UiHint uiHint() {
        return hint;
    }

    /** Whether the label shows for the row: its rule decides. */
    public boolean isApplicable(ColumnTableModel model, Order order, RowContext row) {
        return rule.matches(model, order, row);
    }

    /** Renders the row's cell of the label's column into the label. */
    public void prepare(ColumnTableModel model, RowContext row, boolean isSelected, boolean hasFocus) {
        column.onRenderCell(model, row, this, isSelected, hasFocus);
    }
}
