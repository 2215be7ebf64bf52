package trader.common;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;

/**
 * The SwingUtils helpers under another name.
 */
public class SwingHelper {
    public static JPanel createBoxPanel(int axis) {
        return SwingUtils.createBoxPanel(axis);
    }

    public static Component createSpacer() {
        return SwingUtils.createSpacer();
    }

    public static JPanel wrap(Component component, String position) {
        return SwingUtils.wrap(component, position);
    }

    /** Lays the container out again and repaints it; no container, nothing to do. */
    public static void refreshLayout(Container container) {
        if (container == null)
            return;
        container.invalidate();
        container.validate();
        container.repaint();
    }
}
