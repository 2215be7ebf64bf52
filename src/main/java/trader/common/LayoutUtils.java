package trader.common;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Layout helpers of box layouts; the gaps are those of SwingUtils.
 */
public class LayoutUtils {
    public static Component gap() {
        return SwingUtils.createGap();
    }

    public static Component bigGap() {
        return SwingUtils.outerGap();
    }

    public static JPanel box(int axis, Component[] components) {
        JPanel panel = SwingUtils.createBoxPanel(axis, components);
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        return panel;
    }

    /** Aligns the component to the left edge of its box, and returns it. */
    public static Component align(Component component) {
        if (component instanceof JComponent)
            ((JComponent) component).setAlignmentX(Component.LEFT_ALIGNMENT);
        return component;
    }
}
