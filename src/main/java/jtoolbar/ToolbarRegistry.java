package jtoolbar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The toolbars the program has created and not released, each with the set it belongs to. */
public class ToolbarRegistry {
    private static final Map toolbars = new HashMap();
    private static final Runnable refreshTask = new Runnable() {
        public void run() {
            for (Iterator it = toolbars.keySet().iterator(); it.hasNext();) {
                JtsToolbar toolbar = (JtsToolbar) it.next();
                toolbar.revalidate();
                toolbar.repaint();
            }
        }
    };

    /** Keys are the JtsToolbar instances, values their ToolbarSet. */
    public static Map getToolbars() {
        return toolbars;
    }

    /** Lays out and repaints every toolbar, once a change has been applied to them. */
    public static Runnable getRefreshTask() {
        return refreshTask;
    }
}
