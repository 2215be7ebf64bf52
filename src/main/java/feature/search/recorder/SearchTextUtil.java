package feature.search.recorder;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class SearchTextUtil {

    /**
     * The component itself or its nearest enclosing component of the given type; a popup menu
     * is left through the component that opened it. Null when there is none.
     */
    public static Component findComponent(Class type, Component component) {
        Component c = component;
        while (c != null) {
            if (type.isInstance(c)) {
                return c;
            }
            if (c instanceof JPopupMenu) {
                c = ((JPopupMenu) c).getInvoker();
            }
            else {
                c = c.getParent();
            }
        }
        return null;
    }

    /**
     * The window the component is shown in, or null.
     */
    public static Window getWindow(Component component) {
        if (component instanceof Window) {
            return (Window) component;
        }
        return SwingUtilities.getWindowAncestor(component);
    }
}
