package jclient.action.ui2menu;

import jclient.AppContext;

/**
 * Brings a sub-menu's items up to date with the session each time the sub-menu opens.
 */
public interface SubMenuListener {
    void update(AppContext app);
}
