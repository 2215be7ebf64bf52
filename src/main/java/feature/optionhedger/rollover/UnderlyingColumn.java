package feature.optionhedger.rollover;

import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import trader.common.tag.TagConstants;

/**
 * First column of the rollover table: the underlying of a group line, or the account of an account
 * line, with the group's expander; a click on it expands or condenses the group.
 */
public class UnderlyingColumn extends RolloverOptionsColumn {
    UnderlyingColumn() {
        super(TagConstants.UNDERLYING.getKey(), SwingConstants.LEFT, null, null, 90);
    }

    @Override
    public Object getValue(final RolloverNode node) {
        return node.getNode();
    }

    /**
     * The table rebuilds its visible lines on the mouse event, so the account lines follow the new
     * state.
     */
    @Override
    public void toggleRow(final RolloverOptionsTableModel tableModel, final RolloverNode node, final MouseEvent meEvent) {
        node.toggleExpansion();
    }
}
