package feature.optionhedger.rollover;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import trader.common.IconRegistry;

/**
 * The pencil cell of a group line: a click opens the picker of its roll-to option. Account lines
 * have no roll-to option of their own and show no pencil.
 */
public class PencilColumn extends RolloverOptionsColumn {
    /** Its own renderer, so the icon set here stays out of the other columns' cells; it hands the cell to renderCell. */
    private final DefaultTableCellRenderer renderer = new jtable.basic.TextRenderer();

    PencilColumn() {
        super("", SwingConstants.CENTER, null, null, 20);
    }

    @Override
    public Object getValue(final RolloverNode node) {
        return null;
    }

    @Override
    public TableCellRenderer getRenderer(final RolloverOptionsTableModel model) {
        return renderer;
    }

    @Override
    public void renderCell(final RolloverOptionsTableModel model, final RolloverNode node, final Component component,
            final boolean focused, final boolean selected) {
        super.renderCell(model, node, component, focused, selected);
        if (component instanceof JLabel) {
            ((JLabel) component).setIcon(node.getGroup() == null ? null : IconRegistry.PENCIL.getIcon());
        }
    }

    @Override
    public void toggleRow(final RolloverOptionsTableModel tableModel, final RolloverNode node, final MouseEvent meEvent) {
        if (node.getGroup() != null) {
            tableModel.editRow(new RolloverEditableRow(node.getGroup()));
        }
    }
}
