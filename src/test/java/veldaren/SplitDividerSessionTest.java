/*
 * Opens a market depth window for IBM, moves its split pane's divider to 150 and closes it. It
 * then opens a second window and checks that its divider starts at 150. The place is held in
 * JtsSplitPane's static locations map, which the test empties afterwards.
 */
package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.AppContextTest;
import jclient.Contract2;

import lannovio.DeepBookWindow2;
import lannovio.MarketDepthWindow;

import org.junit.jupiter.api.Test;

import trader.common.WindowSettings;

/** A split pane's divider moved in a window that then closes comes back at that place in the session's next such window. */
class SplitDividerSessionTest {

    /**
     * Searches the component tree depth-first, checking c itself first, and returns the first
     * SplitPanel found or null.
     */
    private static SplitPanel split(Component c) {
        if (c instanceof SplitPanel)
            return (SplitPanel) c;
        // A component that is not a Container has no children to search.
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0])
            if (split(child) != null)
                return split(child);
        return null;
    }

    @Test
    void aDepthWindowOpensWithTheDividerWhereTheClosedOneLeftIt() throws Exception {
        final AppContext context = AppContextTest.freshContext();
        final Contract2 contract = new Contract2();
        contract.setSymbol("IBM");
        final int[] location = new int[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                context.start();
                DeepBookWindow2 first = (DeepBookWindow2) new MarketDepthWindow(contract, new WindowSettings(), true).getSubscription();
                split(first.getFrame()).setDividerLocation(150);
                // Closing the first window with destroy(false) is the point at which the place of
                // 150 is kept.
                first.destroy(false);
                DeepBookWindow2 second = (DeepBookWindow2) new MarketDepthWindow(contract, new WindowSettings(), true).getSubscription();
                // The second window also gets new WindowSettings, so the 150 can only come from
                // the session's kept place.
                location[0] = split(second.getFrame()).getDividerLocation();
                second.getFrame().dispose();
            });
            assertEquals(150, location[0]);
        } finally {
            // the place is kept for the run: later tests' depth windows open at their default place
            java.lang.reflect.Field kept = JtsSplitPane.class.getDeclaredField("locations");
            kept.setAccessible(true);
            ((java.util.Map) kept.get(null)).clear();
        }
    }
}
