package veldaren;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Tidying and refreshing of menus.
 */
public class MenuUtils {
    private static Container itemsOf(Container menu) {
        return menu instanceof JMenu ? ((JMenu) menu).getPopupMenu() : menu;
    }

    /**
     * Removes separators at the ends of the menu and separators that follow one another.
     */
    public static void normalize(Container menu) {
        Container items = itemsOf(menu);
        boolean lastWasSeparator = true;
        for (int i = 0; i < items.getComponentCount(); i++) {
            Component c = items.getComponent(i);
            boolean separator = c instanceof JSeparator;
            if (separator && lastWasSeparator) {
                items.remove(i--);
                continue;
            }
            lastWasSeparator = separator;
        }
        int n = items.getComponentCount();
        if (n > 0 && items.getComponent(n - 1) instanceof JSeparator)
            items.remove(n - 1);
    }

    /**
     * Enables each item whose action is enabled; a sub menu is enabled when any of its items is.
     */
    public static boolean updateState(Container menu) {
        Container items = itemsOf(menu);
        boolean any = false;
        for (int i = 0; i < items.getComponentCount(); i++) {
            Component c = items.getComponent(i);
            if (c instanceof JMenu) {
                boolean sub = updateState((JMenu) c);
                c.setEnabled(sub);
                any |= sub;
            } else if (c instanceof JMenuItem) {
                Action a = ((JMenuItem) c).getAction();
                if (a != null)
                    c.setEnabled(a.isEnabled());
                any |= c.isEnabled();
            }
        }
        return any;
    }

    /**
     * Makes the menu bring its items up to date and tidy them each time it opens.
     */
    public static void configure(final JMenu menu) {
        menu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                updateState(menu);
                normalize(menu);
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
    }

    /**
     * New items for the menu's current ones: an item with an action gets a fresh item for it,
     * other entries are kept.
     */
    public static List createItems(JMenu menu) {
        List result = new ArrayList();
        for (int i = 0; i < menu.getMenuComponentCount(); i++) {
            Component c = menu.getMenuComponent(i);
            if (c instanceof JMenuItem && !(c instanceof JMenu) && ((JMenuItem) c).getAction() != null)
                result.add(new JMenuItem(((JMenuItem) c).getAction()));
            else
                result.add(c);
        }
        return result;
    }

    public static void setItems(JMenu menu, List items) {
        menu.removeAll();
        for (int i = 0; i < items.size(); i++) {
            Object c = items.get(i);
            if (c instanceof JSeparator)
                menu.addSeparator();
            else
                menu.add((Component) c);
        }
    }
}
