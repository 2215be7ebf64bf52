package jclient;

import trader.common.action.ActionPopupMenu;

/** A popup menu whose items may still change after it is shown; complete() lays it out again for them. */
public class AsyncPopupMenu extends ActionPopupMenu {

    /** Sizes the shown menu to its items as they are now and draws it again. */
    public void complete() {
        if (!isVisible())
            return;
        pack();
        revalidate();
        repaint();
    }
}
