package trader.common.activity;

import trader.action.ActionMenu;

/** A panel that owns an activity, and the menu of the actions it offers. */
public interface ActivityOwner {
    ActionMenu getActionMenu();
}
