/*
 * Listens for presses and releases on the schedule panel and opens the popup menu where the mouse
 * was clicked. Both events are checked because platforms differ in which one reports the popup
 * trigger.
 */
package feature.dividends;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import ia.gui.PopupMouseListener;

/** Opens the schedule's popup menu on the platform's popup click, while the menu is enabled. */
public class PopupListener extends MouseAdapter implements PopupMouseListener
{
    final DividendSchedulePanel panel;
    private final JPopupMenu menu;

    public PopupListener(DividendSchedulePanel panel, JPopupMenu menu)
    {
        this.panel = panel;
        this.menu = menu;
    }

    public void mousePressed(MouseEvent e)
    {
        showIfPopup(e);
    }

    public void mouseReleased(MouseEvent e)
    {
        showIfPopup(e);
    }

    private void showIfPopup(MouseEvent e)
    {
        // A disabled menu is never shown, even on a trigger.
        if (e.isPopupTrigger() && menu.isEnabled())
            menu.show(e.getComponent(), e.getX(), e.getY());
    }
}
