package trader.common;

import java.awt.Container;

import javax.swing.JComponent;

/**
 * Releases components that are no longer used: each is hidden, emptied and taken out of its parent.
 */
public class ComponentDisposer {
    public static void dispose(JComponent[] components) {
        for (int i = 0; i < components.length; i++) {
            JComponent component = components[i];
            component.setVisible(false);
            component.removeAll();
            Container parent = component.getParent();
            if (parent != null)
                parent.remove(component);
        }
    }
}
