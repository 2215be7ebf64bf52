package trader.common;

import javax.swing.Action;

import trader.action.ActionItem;

public class ActionBorders {

    /** A border whose top edge carries a button for each of the items that is an action. */
    public static ActionBorder createBorder(ActionItem[] items, boolean framed, boolean compact) {
        ActionBorder border = new ActionBorder(framed, compact);
        if (items != null)
            for (int i = 0; i < items.length; i++)
                if (items[i] instanceof Action)
                    border.addAction((Action) items[i]);
        return border;
    }
}
