package app.portfolio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import optionmodel.OptionCalculator;

/**
 * Closing the window releases the shared calculator instance, then the window's table, and
 * disposes the window.
 */
class WindowCloseListener extends WindowAdapter {
    final OptionAnalyticsWindow window;

    WindowCloseListener(OptionAnalyticsWindow window) {
        this.window = window;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        OptionCalculator.getInstance().release();
        window.cleanUpAndClose();
    }
}
