/*
 * Shows a WriteOptionsContent with -2.0 options in the Options panel. applyContent then copies the
 * form into a separate content preset to 0, and the test expects -2.0, so a negative count
 * survives the round trip.
 */
package feature.optionhedger.write;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

import trader.common.FrameBounds;
import trader.tab.TradingTab;

/** The write options form shows its content's negative option count and reads it back when orders are made. */
class WriteOptionsFormTest {

    @Test
    void negativeOptionCountShownIsReadBack() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        final WriteOptionsContent read = new WriteOptionsContent();
        SwingUtilities.invokeAndWait(() -> {
            context.start();
            window[0] = new TradingTab(context, (FrameBounds) null, "Options");
            new WriteOptionsContent().restore(context, window[0]);
            WriteOptionsPanel panel = (WriteOptionsPanel) window[0].getTabable(0).getPanel();
            WriteOptionsContent shown = new WriteOptionsContent();
            shown.setNumOptions(-2.0);
            panel.setContent(shown);
            // Preset to 0, so a read that left the value untouched shows as 0 rather than -2.
            read.setNumOptions(0);
            panel.applyContent(read, false);
        });
        try {
            // Checked after invokeAndWait has returned, so applyContent has finished.
            assertEquals(-2.0, read.getNumOptions(), 1e-9);
        } finally {
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }
}
