package jtoolbar;

/** Creates the program's toolbars and releases them when their window no longer shows them. */
public class ToolbarFactory {
    public static JtsToolbar create() {
        JtsToolbar toolbar = new JtsToolbar();
        // Starts hidden: its window shows and installs it when the settings show the toolbar.
        toolbar.setVisible(false);
        toolbar.addMouseListener(new ToolbarPopupMenu(toolbar, jclient.AppContext.getInstance()));
        ToolbarRegistry.getToolbars().put(toolbar, new ToolbarSet(toolbar));
        return toolbar;
    }

    public static void release(JtsToolbar toolbar) {
        if (toolbar == null)
            return;
        ToolbarRegistry.getToolbars().remove(toolbar);
        if (toolbar.getParent() != null)
            JtsToolbar.uninstall(toolbar.getParent(), toolbar);
    }
}
