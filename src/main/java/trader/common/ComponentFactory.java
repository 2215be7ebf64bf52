package trader.common;

import java.awt.Component;

/**
 * The SwingUtils helpers under another name.
 */
public class ComponentFactory {
    public static Component createSpacer() {
        return SwingUtils.createSpacer();
    }
}
