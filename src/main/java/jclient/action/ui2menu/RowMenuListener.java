package jclient.action.ui2menu;

import jclient.AppContext;

/**
 * Brings a row menu's items up to date with the session's selected row each time the menu opens.
 */
public interface RowMenuListener {
    void update(AppContext app);
}
