/*
 * A single static helper builds a new popup on each call. The Apply listener and the popup
 * listener share a one-element flag, so a close that follows Apply is not also reported as a
 * cancel.
 */
package feature.selector.menu;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import trader.common.tag.TagConstants;
import trader.common.tag.TagMenuItem;

public class MenuUtils {
    /**
     * Shows a menu with an Apply item over the component, at the pointer when it is over the
     * component: Apply tells the listener onOK, a menu closed without it onCancel.
     */
    public static void showMenu(final DialogListener listener, Component component) {
        final JPopupMenu menu = new JPopupMenu();
        final boolean[] chosen = new boolean[1];
        TagMenuItem apply = new TagMenuItem(TagConstants.APPLY);
        apply.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chosen[0] = true;
                listener.onOK();
            }
        });
        menu.add(apply);
        menu.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
                if (!chosen[0]) listener.onCancel();
            }
        });
        // Centre of the component by default: a 200 by 80 component gives the point (100, 40).
        Point at = new Point(component.getWidth() / 2, component.getHeight() / 2);
        // getPointerInfo can return null, for example when no mouse is present, and converting
        // from screen coordinates needs the component on screen.
        if (component.isShowing() && MouseInfo.getPointerInfo() != null) {
            Point pointer = MouseInfo.getPointerInfo().getLocation();
            SwingUtilities.convertPointFromScreen(pointer, component);
            // A pointer outside the component's bounds leaves the centre in place, so the menu
            // opens within the component's area.
            if (component.contains(pointer)) at = pointer;
        }
        menu.show(component, at.x, at.y);
    }
}
