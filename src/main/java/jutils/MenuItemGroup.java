/*
 * Listens to its action through a listener that holds the item only weakly, so the action does not
 * keep the item alive. Visibility is recomputed at construction, on refresh, and whenever the
 * action's "jts-visible" or "enabled" property changes.
 */
package jutils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Menu item of an action. Besides what a menu item takes from its action, it follows the action's
 * "jts-visible" property; with hideWhenDisabled it is also hidden while the action is disabled.
 */
public class MenuItemGroup extends JMenuItem {
    private static final String VISIBLE_PROPERTY = "jts-visible";

    private final boolean hideWhenDisabled;

    public MenuItemGroup(Action action) {
        this(action, false);
    }

    public MenuItemGroup(Action action, boolean hideWhenDisabled) {
        super(action);
        this.hideWhenDisabled = hideWhenDisabled;
        // Sets the starting visibility before the listener exists, since no event will arrive for
        // the action's current state.
        updateVisibility();
        action.addPropertyChangeListener(new VisibilityListener(this));
    }

    /** Takes the action's state again. */
    public void refresh() {
        Action action = getAction();
        // The JMenuItem method that reads the action's text, icon, enabled state and other
        // properties again.
        if (action != null)
            configurePropertiesFromAction(action);
        updateVisibility();
    }

    void updateVisibility() {
        Action action = getAction();
        if (action == null)
            return;
        Object visible = action.getValue(VISIBLE_PROPERTY);
        // Only Boolean.FALSE hides the item; null or any other value counts as shown. With
        // hideWhenDisabled, a disabled action hides the item as well.
        boolean shown = !Boolean.FALSE.equals(visible) && (!hideWhenDisabled || action.isEnabled());
        setVisible(shown);
    }

    static final class VisibilityListener implements PropertyChangeListener {
        private final WeakReference<MenuItemGroup> item;

        VisibilityListener(MenuItemGroup item) {
            this.item = new WeakReference<MenuItemGroup>(item);
        }

        public void propertyChange(PropertyChangeEvent e) {
            MenuItemGroup target = item.get();
            // Once the item has been collected, the listener removes itself from the action at the
            // next event it receives.
            if (target == null) {
                if (e.getSource() instanceof Action)
                    ((Action) e.getSource()).removePropertyChangeListener(this);
                return;
            }
            // Other property changes are left to JMenuItem's own handling of the action.
            if (VISIBLE_PROPERTY.equals(e.getPropertyName()) || "enabled".equals(e.getPropertyName()))
                target.updateVisibility();
        }
    }
}
