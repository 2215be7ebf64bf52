package jclient.popup;

import java.awt.event.MouseEvent;

/**
 * Shows a table's popup menu for the mouse events the table hands on; only popup triggers open it.
 */
public abstract class TablePopupController {

    public void onMouseEvent(MouseEvent event) {
        if (event.isPopupTrigger()) {
            showPopup(event);
        }
    }

    protected abstract void showPopup(MouseEvent event);

    /** Lets go of the popup menu once the table is gone. */
    public abstract void dispose();
}
