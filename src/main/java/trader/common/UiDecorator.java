package trader.common;

import javax.swing.RootPaneContainer;

/**
 * Gives a window the workstation's standard behaviour: Escape closes it as its close button does.
 */
public class UiDecorator {
    public static void decorate(RootPaneContainer container) {
        SwingUtils.setupRootPane(container);
    }
}
