package jtoolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.AppContext;
import jclient.ClientMenuOwner;

/** Tells the windows that show a toolbar when the toolbars change. */
public class ToolbarManager {
    private final List listeners = new ArrayList();
    private boolean toolbarEnabled = true;

    /** The toolbar package's own listeners: the workspace's toolbar model and the toolbars of each set follow a change. */
    public ToolbarManager() {
        addToolbarListener(new ToolbarSetUpdater());
        addToolbarListener(new ToolbarSetRefresher());
    }

    public void addToolbarListener(ToolbarSetListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeToolbarListener(ToolbarSetListener listener) {
        listeners.remove(listener);
    }

    public boolean isToolbarEnabled() {
        return toolbarEnabled;
    }

    /** Each listener is told of the set of every toolbar in use, so it shows the current one. */
    public void refresh() {
        List sets = new ArrayList(ToolbarRegistry.getToolbars().values());
        for (Iterator it = sets.iterator(); it.hasNext();) {
            ToolbarSet set = (ToolbarSet) it.next();
            for (Iterator ls = new ArrayList(listeners).iterator(); ls.hasNext();)
                ((ToolbarSetListener) ls.next()).update(set);
        }
    }

    /** The main window's toolbars are refreshed after a setting that decides where they show changed. */
    public static void updateToolbars() {
        ClientMenuOwner main = AppContext.getMainFrame();
        if (main != null)
            main.getToolbarManager().refresh();
    }

    /**
     * The toolbar the windows share: the primary of the toolbars the program has made (the main
     * window's, made by ToolbarFactory); null while there is none.
     */
    public JtsToolbar getToolbar() {
        for (Iterator it = ToolbarRegistry.getToolbars().values().iterator(); it.hasNext();) {
            ToolbarSet set = (ToolbarSet) it.next();
            if (set.getPrimary() != null)
                return set.getPrimary();
        }
        return null;
    }
}
