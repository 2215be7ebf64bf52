/*
 * Builds a toolbar from an ActionGroup whose items all forward through one shared SelectableAction
 * delegate. Each group item is wrapped in a ToolBarItemAction; pressing one makes it the
 * delegate's current action and runs it. Building the items also points the delegate at the
 * group's first item, so both construction and every observer update leave the first item as the
 * delegate's action.
 */
package trader.action;

import java.util.Observable;
import java.util.Observer;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarComponentFactory;

import trader.common.IconSource;

/**
 * toolbar built from an action group; the chosen item's action is forwarded through a shared delegate
 *
 * @see jtoolbar.ToolBar
 * @see ActionGroup
 */
public class ActionToolBar extends ToolBar implements Observer {
    private final SelectableAction delegate;
    private final ActionGroup actions;

    public ActionGroup getActions() {
        return actions;
    }

    /**
     * create
     *
     * @param delegate action forwarding to the chosen item
     * @param title    toolbar title
     * @param items    members
     * @param actions  source
     */
    private ActionToolBar(SelectableAction delegate, String title, ToolbarComponentFactory[] items, ActionGroup actions, boolean separators) {
        super(delegate, title, items, separators);
        this.delegate = delegate;
        this.actions = actions;
    }

    public static ActionToolBar create(IconSource image, String tooltip, ActionGroup actions) {
        return createWithFlag(image, tooltip, actions, false);
    }

    public static ActionToolBar createWithFlag(IconSource image, String tooltip, ActionGroup actions, boolean separators) {
        LabelledSelectableAction action = new LabelledSelectableAction(image);
        ToolbarComponentFactory[] items = buildItems(actions, action);
        ActionToolBar toolbar = new ActionToolBar(action, tooltip, items, actions, separators);
        // The tooltip text is passed to the toolbar as its title, and the title is then hidden.
        toolbar.setShowTitle(false);
        return toolbar;
    }

    public void update(Observable changed, Object changedArg) {
        // Reuses the same delegate, so a rebuild after a group change also resets it to the first
        // item and replaces any earlier choice.
        ToolbarComponentFactory[] items = buildItems(actions, delegate);
        this.setItems(items);
    }

    private static ToolbarComponentFactory[] buildItems(ActionGroup actions, SelectableAction action) {
        // build
        ToolbarComponentFactory[] items = new ToolbarComponentFactory[actions.getItems().length];
        for (int i = 0; i < actions.getItems().length; i++) {
            items[i] = new ToolBarItemAction(actions.getItems()[i], action);
        }
        // set
        AppAction item = actions.getItems().length > 0 ? actions.getItems()[0] : null;
        action.setAction(item);
        return items;
    }
}
