package jclient.action.ui2menu;

import jclient.AppContext;

/**
 * Sets the enabled state of a menu's items from what the session allows.
 */
public interface RuleChooser {

    void apply(AppContext app);
}
