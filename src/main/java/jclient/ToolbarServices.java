package jclient;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import feature.selector.CompositeTask;
import feature.selector.MenuBuilder;

import jtoolbar.ToolBar;
import jtoolbar.ToolbarItemHelper;

import obtator.trader.common.Command;

import veldaren.PopupOwner;

/**
 * The session's toolbar service: the toolbars and menus of the open windows, registered until
 * their task undoes it, with their items bound to the features through the session's menu builder.
 */
public class ToolbarServices implements ToolbarItemHelper {
    private final AppContext context;
    private final List toolbars = new ArrayList();

    ToolbarServices(AppContext context) {
        this.context = context;
    }

    public ToolbarServices getToolbars() {
        return this;
    }

    public ToolbarServices getToolBars() {
        return this;
    }

    public ToolbarServices getMenus() {
        return this;
    }

    public ToolbarServices getItemHelper() {
        return this;
    }

    private MenuBuilder getMenuBuilder() {
        return context.getFeatures().getMenuBuilder();
    }

    /** Registers the toolbar; running the task takes it off again. */
    public void register(final Object toolbar, CompositeTask task) {
        synchronized (toolbars) {
            if (!toolbars.contains(toolbar)) {
                toolbars.add(toolbar);
            }
        }
        if (task != null) {
            task.addChild(new Command() {
                public void execute() {
                    unregister(toolbar);
                }
            });
        }
    }

    /** Registers the toolbar for its whole life. */
    public void register(Object toolbar) {
        register(toolbar, null);
    }

    public void unregister(Object toolbar) {
        synchronized (toolbars) {
            toolbars.remove(toolbar);
        }
    }

    public boolean isRegistered(Object toolbar) {
        synchronized (toolbars) {
            return toolbars.contains(toolbar);
        }
    }

    /** The popup's items follow their features; the task undoes the binding. */
    public void register(JPopupMenu menu, CompositeTask task) {
        getMenuBuilder().buildPopupMenu(menu, task);
    }

    /** A window's action menu: its items and the detach and close items, bound to their features. */
    public void registerActionMenu(PopupOwner menu, CompositeTask task) {
        getMenuBuilder().buildOwnerMenu(menu, task);
    }

    /** A window's side menu: its items and the rename, duplicate and window settings items. */
    public void registerSideMenu(PopupOwner menu, CompositeTask task) {
        getMenuBuilder().buildOwnerExtrasMenu(menu, task);
    }

    /** The tools of a toolbar's tools button follow their features, as a popup's items do. */
    public void addConfiguredTools(JPopupMenu tools, CompositeTask task) {
        // the toolbar makes its tools popup when it first shows
        if (tools != null)
            register(tools, task);
    }

    public String getLabel(Object value) {
        if (value instanceof Action) {
            Object name = ((Action) value).getValue(Action.NAME);
            return name == null ? null : name.toString();
        }
        return value == null ? null : value.toString();
    }

    public boolean accepts(Object value) {
        return value != null;
    }

    public boolean isEnabled() {
        return context.isLoggedIn();
    }

    /** The position of the component among its toolbar's items; -1 when it is on none. */
    public int getOffset(JComponent component) {
        ToolBar owner = getOwner(component);
        if (owner == null) {
            return -1;
        }
        java.awt.Component item = component;
        while (item.getParent() != owner) {
            item = item.getParent();
        }
        return owner.getComponentZOrder(item);
    }

    public ToolBar getOwner(JComponent component) {
        return (ToolBar) SwingUtilities.getAncestorOfClass(ToolBar.class, component);
    }
}
