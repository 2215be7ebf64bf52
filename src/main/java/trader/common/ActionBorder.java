package trader.common;

import java.awt.Component;
import java.util.List;

import javax.swing.AbstractButton;

import trader.action.TraderAction;

/**
 * A grouped border whose top edge carries buttons of actions.
 */
public class ActionBorder extends GroupedBorder {
    public ActionBorder(boolean framed, boolean compact) {
        super(null, null, null, framed, compact);
    }

    public static ActionBorder create(TraderAction[] actions, boolean framed, boolean compact) {
        ActionBorder border = new ActionBorder(framed, compact);
        if (actions != null)
            for (int i = 0; i < actions.length; i++)
                border.addAction(actions[i]);
        return border;
    }

    /** Detaches the buttons from their actions and empties the row. */
    public void dispose() {
        List components = getComponents();
        for (int i = 0; i < components.size(); i++) {
            Component component = (Component) components.get(i);
            if (component instanceof AbstractButton)
                ((AbstractButton) component).setAction(null);
        }
        clearActions();
    }
}
