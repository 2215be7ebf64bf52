package trader.workspace.predefined;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

/**
 * Which screen holds a window: the one showing most of it, else the primary one when asked.
 */
class ScreenManagerTest {
    @Test
    void findsTheScreenOfAnAreaAndFallsBackToThePrimaryOne() {
        Rectangle primary = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration().getBounds();
        ScreenManager screens = ScreenManager.getInstance();

        // a one-pixel area at a window's corner, as the tooltip asks
        ScreenInfo inside = screens.findScreen(new Rectangle(primary.x + 5, primary.y + 5, 1, 1), true);
        assertEquals(primary, inside.getBounds());
        assertTrue(inside.getBounds().contains(inside.getUsableBounds()));

        // an area no screen shows
        Rectangle nowhere = new Rectangle(primary.x - 100000, primary.y - 100000, 10, 10);
        assertEquals(primary, screens.findScreen(nowhere, true).getBounds());
        assertNull(screens.findScreen(nowhere, false));

    }
}
