/*
 * Builds the Rollover tab under the German locale, whose decimal mark is a comma, shows a content
 * with offset 0.5, and checks that collectContent reads 0.5 back. All Swing work runs on the event
 * thread through invokeAndWait. The finally block restores the saved default locale and disposes
 * the window, so later tests see neither.
 */
package feature.optionhedger.rollover;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;

import org.junit.jupiter.api.Test;

import trader.common.FrameBounds;
import trader.tab.TradingTab;

/** The rollover form shows its content's price offset and reads it back, whatever the default locale's decimal mark. */
class RolloverFormTest {

    @Test
    void offsetShownIsReadBackUnderACommaLocale() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final TradingTab[] window = new TradingTab[1];
        final RolloverOptionsContent read = new RolloverOptionsContent();
        Locale saved = Locale.getDefault();
        // Set before the tab is built, so its fields format and parse numbers with the comma mark.
        Locale.setDefault(Locale.GERMANY);
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.start();
                window[0] = new TradingTab(context, (FrameBounds) null, "Rollover");
                new RolloverOptionsContent().restore(context, window[0]);
                RolloverPanel panel = (RolloverPanel) window[0].getTabable(0).getPanel();
                RolloverOptionsContent shown = new RolloverOptionsContent();
                shown.setOffset(0.5);
                panel.setContent(shown);
                panel.collectContent(read);
            });
            // Checked after invokeAndWait has returned, so collectContent has finished. A
            // tolerance is used because the value passes through text.
            assertEquals(0.5, read.getOffset(), 1e-9);
        } finally {
            Locale.setDefault(saved);
            SwingUtilities.invokeAndWait(() -> window[0].dispose());
        }
    }
}
