package trader.common;

import javax.swing.AbstractButton;
import javax.swing.RootPaneContainer;

/**
 * Gives a window the workstation's standard behaviour: Escape closes it as its close button does.
 */
public class UiDecorator {
    public static void decorate(RootPaneContainer container) {
        SwingUtils.setupRootPane(container);
    }

    /** A dialog's command button: the margins of the program's dialog buttons. */
    public static void decorateButton(AbstractButton button) {
        SwingUtils.prepare(button);
    }
}
