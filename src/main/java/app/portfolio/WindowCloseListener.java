package app.portfolio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import optionmodel.OptionCalculator;

/**
 * Closing the window releases the shared calculator instance; the window itself is not disposed
 * here.
 */
class WindowCloseListener extends WindowAdapter {
    final OptionAnalyticsWindow window;

    WindowCloseListener(OptionAnalyticsWindow window) {
        this.window = window;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        OptionCalculator.getInstance().release();
    }
}
