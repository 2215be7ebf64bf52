/*
 * Defines the columns of the rollover options table over RolloverNode rows. createColumns builds
 * the column list, the description column shows each node's description, and the roll-to column
 * draws a tri-state checkbox. Clicks on that column's rows toggle the row, and clicks on its
 * header are passed to the table.
 */
package feature.optionhedger.rollover;

import feature.optionhedger.OptionColumnBase;
import feature.selector.TristateCheckBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jtable.basic.ColumnList;
import jtable.basic.RowContext;

import jutils.Colors;

import trader.common.tag.TagConstants;

public abstract class RolloverOptionsColumn extends OptionColumnBase<RolloverOptionsTableModel, RolloverNode> {
    RolloverOptionsColumn(final String id, final int format, final Color foreground, final Color background,
            final int width) {
        super(id, format, foreground, background, width);
    }

    /**
     * The order of the add calls sets the left-to-right column order.
     */
    static ColumnList createColumns() {
        final ColumnList columns = new ColumnList();
        columns.add(new UnderlyingColumn());
        columns.add(new DescriptionColumn());
        columns.add(new PositionColumn());
        columns.add(new SpaceColumn());
        columns.add(new RollToColumn());
        columns.add(new PencilColumn());
        return columns;
    }

    private static final class DescriptionColumn extends RolloverOptionsColumn {
        private DescriptionColumn() {
            super(TagConstants.DESCRIPTION.getKey(), 2, Color.black, Colors.CREAM, 190);
        }

        @Override
        public Object getValue(final RolloverNode node) {
            return node.getDescription();
        }
    }

    private static final class RollToColumn extends RolloverOptionsColumn {
        private RollToColumn() {
            super(TagConstants.ROLL_TO.getKey(), 2, null, null, 190);
        }

        /**
         * Toggling a group also changes all its rows, so the whole table is refreshed rather than
         * one cell.
         */
        @Override
        public void toggleRow(final RolloverOptionsTableModel tableModel, final RolloverNode node,
                final MouseEvent meEvent) {
            node.toggle();
            tableModel.fireTableDataChanged();
        }

        @Override
        public void onHeaderClicked(final RowContext context, final MouseEvent meEvent) {
            // Casts the context to RolloverOptionsTable, so this column works only inside that
            // table.
            final RolloverOptionsTable table = (RolloverOptionsTable) context;
            table.onOptionHeaderClicked();
        }

        @Override
        public TableCellRenderer getRenderer(final RolloverOptionsTableModel model) {
            return TristateCheckBox.RENDERER;
        }

        /**
         * Draws on the shared renderer: font from the model, the node's label as text (a group's
         * roll target, empty for account rows), black background, and the node's tri-state.
         */
        @Override
        public void renderCell(final RolloverOptionsTableModel model, final RolloverNode node, final Component renderer,
                final boolean focused, final boolean selected) {
            final TristateCheckBox checkbox = (TristateCheckBox) renderer;
            checkbox.setFont(model.getEditorFont());
            checkbox.setText(node.getLabel());
            checkbox.setBackground(Color.black);
            checkbox.setState(node.getState());
        }

        /**
         * Null because the cell is drawn entirely by renderCell from the node.
         */
        @Override
        public Object getValue(final RolloverNode node) {
            return null;
        }
    }
}
