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

    /** The What-If button, which Settings adds to a toolbar that lacks it when the session supports what-if orders. */
    public static final ToolbarItem WHAT_IF_BUTTON = new ToolbarItem("WHAT_IF_BUTTON", "whatif.gif", null);

    /**
     * Where a button missing from the list goes: after the last item that is not a separator, so it
     * joins the buttons rather than trailing separators; 0 for a list with no buttons.
     */
    public static int getInsertIndex(ToolbarItemList buttons) {
        for (int i = buttons.size() - 1; i >= 0; i--) {
            Object item = buttons.get(i);
            if (item instanceof ToolbarItem && !((ToolbarItem) item).isSeparator())
                return i + 1;
        }
        return 0;
    }
}
