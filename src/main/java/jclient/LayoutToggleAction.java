/*
 * A toolbar action that, when performed, clears the modified flag on the layout of the holder
 * panel's tab table and then updates that layout.
 */
package jclient;

import java.awt.event.ActionEvent;

import jcolumn.Layout;

import trader.action.ToolbarAction;
import trader.common.TitleButtonIcon;

class LayoutToggleAction extends ToolbarAction {

    /**
     * The panel whose tab's table layout is reset; it is fixed when the action is built.
     */
    final AccountSelectorPanel layoutHolder;

    LayoutToggleAction(AccountSelectorPanel layoutHolder, TitleButtonIcon img) {
        super(img);
        this.layoutHolder = layoutHolder;
    }

    @Override
    public void perform(ActionEvent e) {
        Layout layout = AccountSelectorPanel.getTab(layoutHolder).getTable().getLayout();
        layout.setModified(false);
        layout.update();
    }
}
