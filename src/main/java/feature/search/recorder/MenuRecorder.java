package feature.search.recorder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The menus whose items the settings search looks through: a menu registers itself when it is
 * built, and the search finds the items whose text holds what the user typed.
 */
public class MenuRecorder {
    private static final List menus = new ArrayList();

    public static synchronized void register(JMenu menu) {
        if (!menus.contains(menu))
            menus.add(menu);
    }

    /**
     * The items of the registered menus whose text holds the text, ignoring case.
     */
    public static synchronized List find(String text) {
        List found = new ArrayList();
        String wanted = text.toLowerCase();
        for (Iterator it = menus.iterator(); it.hasNext();) {
            JMenu menu = (JMenu) it.next();
            for (int i = 0; i < menu.getItemCount(); i++) {
                JMenuItem item = menu.getItem(i);
                if (item != null && item.getText() != null && item.getText().toLowerCase().indexOf(wanted) >= 0)
                    found.add(item);
            }
        }
        return found;
    }
}
