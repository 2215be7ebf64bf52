package pelbetec.selection;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import belvalio.WindowGroup;

/**
 * Window lookups for the tables that hand out selections.
 */
public class FilterTable {
    public static final Selection[] EMPTY_SELECTIONS = new Selection[0];

    /**
     * @return the component itself when it is a window, else the window that holds it
     */
    public static Window getWindow(Component component) {
        return component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
    }

    public static Window windowOf(Component component) {
        return getWindow(component);
    }

    /**
     * @return the link group of the window, null when it is in none
     */
    public static WindowGroup getWindowGroup(Window window) {
        return WindowGroups.groupOf(window);
    }
}
