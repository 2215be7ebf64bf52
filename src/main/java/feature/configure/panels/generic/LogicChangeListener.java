package feature.configure.panels.generic;

import java.awt.Component;
import java.awt.Window;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

/**
 * Keeps, for each window, the component that key events handled for that window are sent from.
 */
public class LogicChangeListener {
    private static final Map components = new WeakHashMap();

    public static void register(Component component) {
        Window window = component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
        if (window != null) {
            components.put(window, component);
        }
    }

    public static Component getComponent(Window window) {
        Component component = (Component) components.get(window);
        return component != null ? component : window;
    }
}
