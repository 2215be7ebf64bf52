/*
 * Configure button action that opens the activity view's configure menu at the bottom-right corner
 * of the component that fired it.
 */
package trader.common.activity;

import java.awt.Component;
import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

final class ShowConfigureMenuAction extends SimpleAction {

    final ActivityView view;
    
    ShowConfigureMenuAction(ActivityView view) {
        super(TagConstants.CONFIGURE_TAG, IconRegistry.CONFIGURE_ICON);
        this.view = view;
    }
    
    @Override
    public void perform(ActionEvent e) {
        Component src = (Component)e.getSource();

        // The event source must be a Component, and the menu must have been set by
        // ActivityController.createView; dispose sets it back to null.
        ActivityView.getConfigureMenu(view).show(src, src.getWidth(), src.getHeight());
    }
}
