package trader.common;

import java.awt.Component;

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
}
