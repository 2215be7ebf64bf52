package pelbetec.selection;

import java.awt.Component;

import javax.swing.SwingUtilities;

import belvalio.WindowGroup;

import feature.group.GroupWindow;

/**
 * Finds the link group that a component's window belongs to.
 */
public class WindowGroups {
    /**
     * @return the group of the group window that holds the component, null when it is in none
     */
    public static WindowGroup groupOf(Component component) {
        GroupWindow window = component instanceof GroupWindow ? (GroupWindow) component
            : (GroupWindow) SwingUtilities.getAncestorOfClass(GroupWindow.class, component);
        return window != null ? window.getGroup() : null;
    }
}
