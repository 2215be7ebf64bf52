package trader.action;

import jtoolbar.ToolBar;

import veldaren.PopupOwner;

/**
 * group of related actions, collates toolbar with menu item
 *
 * @see AppAction
 */
public interface ActionGroup {

    /**
     * all actions as member
     *
     * @return items
     */
    AppAction[] getItems();

    /**
     * @return true if separator before item
     */
    boolean isSeparatorBefore(int position);

    /**
     * Toolbar and menu views of this same group.
     */
    ToolBar getToolBar();

    PopupOwner getMenu();
}
