package pelbetec.selection;

import java.awt.Component;

import belvalio.WindowGroup;

public class GroupLookup {
    /**
     * @return the link group of the window that holds the component, null when it is in none
     */
    public static WindowGroup getWindowGroup(Component component) {
        return WindowGroups.groupOf(component);
    }
}
