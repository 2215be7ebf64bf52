/*
 * A popup menu that mirrors an ActionGroup: each group item becomes a menu item, with separators
 * where the group asks. Any observer update clears the menu and fills it again from the group.
 */
package trader.action;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JMenuItem;

import veldaren.PopupOwner;

/**
 * menu built from an {@link ActionGroup}, rebuilt on every observer update
 */
public class ActionMenu extends PopupOwner implements Observer {
    private final boolean withIcons;
    private final ActionGroup actions;

    public boolean getWithIcons() {
        return withIcons;
    }

    public ActionMenu(String label, ActionGroup actions) {
        this(label, actions, false);
    }

    public ActionMenu(String label, ActionGroup actions, boolean withIcons) {
        super(label);
        this.withIcons = withIcons;
        this.actions = actions;
        rebuild();
    }

    public void update(Observable changed, Object changedArg) {
        rebuild();
    }

    /**
     * Clears all entries first, so a rebuild replaces the menu rather than appending to it. A
     * separator goes before item i whenever isSeparatorBefore(i) is true, including i = 0.
     */
    protected void rebuild() {
        removeAll();
        for (int i = 0; i < this.actions.getItems().length; i++) {
            if (this.actions.isSeparatorBefore(i))
                this.addSeparator();
            JMenuItem item = createItem(this.actions.getItems()[i]);
            this.add(item);
        }
    }

    protected JMenuItem createItem(AppAction action) {
        return action.createMenuItemWithIcon(getWithIcons());
    }

}
