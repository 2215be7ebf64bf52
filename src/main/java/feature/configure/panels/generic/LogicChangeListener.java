package feature.configure.panels.generic;

import java.awt.Component;
import java.awt.Window;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import feature.configure.plugins.custom.ConfigLayoutManagerPlugin;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.TreeChangeRelay;

import jclient.AppContext;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.ViewEntry;

/**
 * Keeps, for each window, the component that key events handled for that window are sent from.
 * As the configuration tree root's listener, it relays the tree changes that reach the root to
 * the root's tree models.
 */
public class LogicChangeListener implements ChangeListener {
    private static final Map components = new WeakHashMap();

    public static void register(Component component) {
        Window window = component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
        if (window != null) {
            components.put(window, new WeakReference(component));
        }
    }

    public static Component getComponent(Window window) {
        WeakReference ref = (WeakReference) components.get(window);
        Component component = ref != null ? (Component) ref.get() : null;
        return component != null ? component : window;
    }

    public LogicChangeListener() {
    }

    /**
     * The event's node leads up to the root, whose tree models hear the change; a change under the
     * layouts node was relayed there already (its own TreeChangeRelay).
     */
    public void stateChanged(ChangeEvent e) {
        if (!(e.getSource() instanceof GenericConfigNode))
            return;
        GenericConfigNode root = (GenericConfigNode) e.getSource();
        for (; root.getParentNode() != null; root = root.getParentNode())
            if (root instanceof ConfigLayoutManagerPlugin)
                return;
        new TreeChangeRelay(root).stateChanged(e);
    }

    /**
     * The hotkeys that keys pressed in the window run: those of the hotkey handler around the
     * window's component, else the application's.
     */
    public static HotkeyMgr find(Window window) {
        ViewEntry locator = HotkeyAction.getHotkeyLocator(getComponent(window));
        HotkeyMgr mgr = locator == null || locator.getHotkey() == null ? null : locator.getHotkey().getHotkeyMgr();
        return mgr != null ? mgr : AppContext.getInstance().getHotkeyMgr();
    }
}
