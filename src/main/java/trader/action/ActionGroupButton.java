package trader.action;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import veldaren.PopupOwner;

/**
 * A tool button with a menu of the provider's actions. The menu is filled from the provider each
 * time it opens; with showIcons the items carry the actions' icons.
 */
public class ActionGroupButton extends PopupOwner {
    private final ActionProvider provider;
    private final boolean showIcons;

    public ActionGroupButton(String label, ActionProvider provider, boolean showIcons) {
        super(label);
        this.provider = provider;
        this.showIcons = showIcons;
        addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                fill();
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
    }

    private void fill() {
        removeAll();
        ActionItem[] actions = provider.getActions();
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] instanceof AppAction)
                add(((AppAction) actions[i]).createMenuItemWithIcon(showIcons));
        }
        finish();
        setVisible(true);
    }
}
