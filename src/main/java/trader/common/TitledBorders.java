package trader.common;

import trader.action.CommandAction;

/**
 * Grouped borders with a title and the buttons of actions.
 */
public class TitledBorders {
    public static GroupedBorder create(String title, CommandAction[] actions, boolean framed, boolean compact) {
        GroupedBorder border = new GroupedBorder(title, null, null, framed, compact);
        if (actions != null)
            for (int i = 0; i < actions.length; i++)
                border.addAction(actions[i]);
        return border;
    }
}
