package trader.common.factory;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolbarComponentFactory;

import trader.action.AppAction;

/**
 * A tool opened from a toolbar: the item a tools button lists, which shows the tool's window
 * when chosen. Each tool says how it makes and shows its window.
 */
public abstract class ToolFactory extends AppAction implements ToolbarComponentFactory {
    private final Object context;

    /** The tool of the session (context) under its name. */
    public ToolFactory(Object context, String name) {
        super(name);
        this.context = context;
    }

    public Object getContext() {
        return context;
    }

    /** The tool's window while it shows one; null before it was opened. */
    public abstract ToolWindow getWindow();

    /** Opens the tool's window; each tool makes its own. */
    public abstract void show();

    /** Choosing the tool opens it. */
    public void actionPerformed(ActionEvent e) {
        show();
    }

    /** The tool's entry in the tools button's list: a menu item, with the icon when asked. */
    public JComponent createComponent(HotkeyMgr mgr, boolean includeIcon) {
        return createMenuItemWithIcon(includeIcon);
    }

    public Class getComponentClass() {
        return JMenuItem.class;
    }
}
