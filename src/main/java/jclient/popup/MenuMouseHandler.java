/*
 * Mouse handling for a popup menu window. A press marks the window as closing. A release clears
 * that flag and, unless it came from the source component of a toolbar inside the window, clears
 * the Swing menu selection and disposes the window. Entering the window resets the global selected
 * path to this window's menu, unless the path's second element is already the window's owner.
 * Exiting while the closing flag is still set adds the window's AWT listener for mouse events on
 * the default toolkit.
 */
package jclient.popup;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import jtoolbar.ToolBar;

class MenuMouseHandler extends MouseAdapter {

    final PopupMenuWindow menuWindow;

    MenuMouseHandler(PopupMenuWindow menuWindow) {
        this.menuWindow = menuWindow;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The flag stays true only between a press and its release, which is the only time
        // mouseExited acts.
        PopupMenuWindow.setClosing(menuWindow, true);
    }

    /**
     * The menu closes and the window is disposed on release unless the release came from the source component of one
     * of its toolbars.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        PopupMenuWindow.setClosing(menuWindow, false);
        Object releasedComp = e.getSource();
        boolean shouldClose = true;
        Iterator iter = PopupMenuWindow.getComponents(menuWindow).iterator();
        while (iter.hasNext()) {
            JComponent comp = (JComponent) iter.next();
            if (comp instanceof ToolBar) {
                // Every component is checked, and a match on any toolbar keeps the window open.
                if (releasedComp == ((ToolBar) comp).getSourceComponent()) {
                    shouldClose = false;
                }
            }
        }
        if (shouldClose) {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            PopupMenuWindow.disposeWindowOf(menuWindow);
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        MenuSelectionManager manager
                = MenuSelectionManager.defaultManager();
        MenuElement[] selectedPath = manager.getSelectedPath();
        if (selectedPath == null
                || selectedPath.length <= 0) {
            return;
        }
        // A one-element path is replaced by this window's menu alone, e.g. a path [X] becomes
        // [menu].
        if (selectedPath.length == 1) {
            manager.setSelectedPath(new MenuElement[]{
                PopupMenuWindow.getMenuOf(menuWindow)
            });
            return;
        }
        // With two or more elements, the path is kept when its second entry is this window's
        // owner; otherwise it collapses to the window's menu.
        if (selectedPath[1] == PopupMenuWindow.getOwner(menuWindow)) {
            return;
        }
        manager.setSelectedPath(new MenuElement[]{
            PopupMenuWindow.getMenuOf(menuWindow)
        });
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Acts only when the button was pressed inside the window and not yet released; the
        // window's AWT listener then receives mouse events from the toolkit.
        if (PopupMenuWindow.isClosing(menuWindow)) {
            Toolkit.getDefaultToolkit().addAWTEventListener(
                    PopupMenuWindow.getAwtListener(menuWindow),
                    AWTEvent.MOUSE_EVENT_MASK);
        }
    }

}
