package jclient;

import java.awt.Window;

import javax.swing.SwingUtilities;

import belvalio.DisplayType;
import belvalio.SizeDisplayType;

/**
 * Tells the open windows that a display setting changed (price, size or portfolio aggregation
 * display, or how table cells are drawn), so their tables draw their values again in the new form.
 */
public class DisplayNotifier {

    public void onDisplayTypeChanged(DisplayType type) {
        repaintAll();
    }

    public void onSizeDisplayTypeChanged(SizeDisplayType type) {
        repaintAll();
    }

    public void onPortfolioAggregationChanged() {
        repaintAll();
    }

    /** Repaints every open window, and so its tables, on the event thread. */
    public void repaintAll() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    if (windows[i].isDisplayable())
                        windows[i].repaint();
                }
            }
        });
    }
}
