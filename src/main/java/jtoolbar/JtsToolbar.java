package jtoolbar;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JToolBar;

public class JtsToolbar extends JToolBar {
    /**
     * Puts the toolbar at the top of the container: the north edge of a border layout, else its
     * first place.
     */
    public static void install(Container container, JToolBar toolbar) {
        if (toolbar.getParent() == container)
            return;
        if (container.getLayout() instanceof BorderLayout)
            container.add(toolbar, BorderLayout.NORTH);
        else
            container.add(toolbar, 0);
        container.validate();
    }

    public static void uninstall(Container container, JToolBar toolbar) {
        if (toolbar.getParent() != container)
            return;
        container.remove(toolbar);
        container.validate();
    }
}
