package feature.mdbuttons;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;

/**
 * Shared look of the market-data buttons: their UI, smallest size and smaller font.
 */
public class MdButtonsUtilities {
    /** The rounded gradient look of every market-data button. */
    public static final ButtonUI buttonUI = AbbrButtonUI.INSTANCE;

    /** The smallest size of a market-data button. */
    public static final Dimension buttonMargin = new Dimension(24, 14);

    private static final float SMALLEST_FONT = 8f;
    private static final float SHRINK_BY = 2f;

    /** The font two points smaller, but not below eight points. */
    public static Font shrinkFont(Font font) {
        return font.deriveFont(Math.max(SMALLEST_FONT, font.getSize2D() - SHRINK_BY));
    }

    public static void shrinkButtonFont(JButton button) {
        button.setFont(shrinkFont(button.getFont()));
    }
}
