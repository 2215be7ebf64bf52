/*
 * Keeps the actions whose state follows the selection and refreshes them from a snapshot. Each
 * action is wrapped in an ActionBinding, and bindings are matched by value, so unregister can
 * rebuild the binding that register added.
 */
package pelbetec.selection;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Action;

public class ActionSelectionRegistry {

    private final Set actions = new HashSet();

    public void register(Action action) {
        ActionBinding binding = bindAction(action);
        if (binding != null)
            actions.add(binding);
    }

    public void unregister(Action action) {
        ActionBinding binding = bindAction(action);
        if (binding != null)
            actions.remove(binding);
    }

    /**
     * A TradeAction whose hotkey action is a provider is bound to that hotkey action. Otherwise a
     * BaseAction that is itself a provider is bound to itself. Any other action gives null and is
     * ignored, and so does any action while Context.flag is set.
     */
    private static ActionBinding bindAction(Action action) {
        boolean flag = Context.flag;
        boolean selfBound = false;
        boolean matches = action instanceof trader.action.TradeAction;
        if (!flag)
            if (matches) {
                matches = ((trader.action.TradeAction)action).getHotkeyAction() instanceof ActionStateProvider;
                if (!flag)
                    if (matches)
                        return new ActionBinding((trader.action.BaseAction)(action), (ActionStateProvider)(((trader.action.TradeAction)action).getHotkeyAction()));
                matches = action instanceof trader.action.BaseAction;
            } else
                matches = action instanceof trader.action.BaseAction;
        if (!flag)
            if (matches) {
                matches = action instanceof ActionStateProvider;
                selfBound = matches;
            }
        if (selfBound)
            return new ActionBinding((trader.action.BaseAction)(action), (ActionStateProvider)(action));
        else
            return null;
    }

    /**
     * Bindings are applied in HashSet order; if Context.flag is set, the method returns before any
     * binding is applied.
     */
    public void apply(SelectionSnapshot snapshot) {
        for(Iterator iterator = actions.iterator(); iterator.hasNext(); ((ActionBinding)iterator.next()).apply(snapshot))
            if (Context.flag)
                return;
    }
}
