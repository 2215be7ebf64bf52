/*
 * Static pass-throughs to SwingUtils: each method hands its argument on unchanged and returns that
 * helper's result.
 */
package trader.common;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * The SwingUtils helpers of the settings panels; titles are language keys.
 */
public class UiFactory {
    /**
     * groupBorder and titledBorder both call localizedTitledBorder with the key, so either name
     * yields the same kind of border.
     */
    public static Border groupBorder(String key) {
        return SwingUtils.localizedTitledBorder(key);
    }

    public static Border titledBorder(String key) {
        return SwingUtils.localizedTitledBorder(key);
    }

    public static JPanel wrap(Component component, String position) {
        return SwingUtils.wrap(component, position);
    }

    public static JPanel createPanel(int axis) {
        return SwingUtils.createBoxPanel(axis);
    }

    public static Component createSpacer() {
        return SwingUtils.createSpacer();
    }
}
