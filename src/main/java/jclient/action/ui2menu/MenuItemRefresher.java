package jclient.action.ui2menu;

import jclient.AppContext;

/**
 * Refreshes the enabled state of a menu's items from the session.
 */
public interface MenuItemRefresher {
    void update(AppContext app);
}
