/*
 * The toolbar action reaches the table through the toolbar's owner, not through the stored order
 * panel, and takes the default filter from that owner's feed filter settings via
 * OrderManagementPanel.feedOf.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.Shortcut;
import trader.common.tag.Tag;

/**
 * Turns filtering of the order panel's table off and sets its filter to
 * the configured default.
 */
class ActionHandlerAction extends BaseAction {
    final OrderManagementPanel orderPanel;
    
    final ToolbarPanel menu;
    
    ActionHandlerAction(final ToolbarPanel menu, final Tag c, final Shortcut d,
            final OrderManagementPanel orderPanel) {
        super(c, d);
        this.menu = menu;
        this.orderPanel = orderPanel;
    }
    
    @Override
    public void performAction(final ActionEvent actionEvent) {
        // Filtering is switched off before the new filter is set, so the table is not filtered
        // while the filter is being replaced.
        menu.owner.getTable().setFiltered(false);
        menu.owner.getTable().setFilter(
                OrderManagementPanel.feedOf(menu.owner).getFilterSettings().getDefaultFilter());
    }
}
