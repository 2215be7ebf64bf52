/*
 * Wraps one group action for an ActionToolBar, copying its name and icon once at construction. A
 * press first makes the wrapped action the holder's current action and then runs it.
 */
package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolbarComponentFactory;

public class ToolBarItemAction extends trader.action.AppAction implements ToolbarComponentFactory {
    private final AppAction action;
    private final SelectableAction holder;

    public AppAction getAction() {
        return action;
    }

    public ToolBarItemAction(AppAction action, SelectableAction holder) {
        super(action.getTooltip(), action.getIcon());
        this.action = action;
        this.holder = holder;
    }

    public void actionPerformed(ActionEvent e) {
        holder.setAction(action);
        action.actionPerformed(e);
    }

    public Class getComponentClass() {
        // Only a wrapped MethodAction supplies a component class; any other wrapped action reports
        // null.
        return (this.action instanceof MethodAction) ? (((MethodAction) action).getComponentClass()) : null;
    }

    public JComponent createComponent(HotkeyMgr h, boolean includeIcon) {
        return createMenuItemWithIcon(includeIcon);
    }
}
