package jalrotor.base;

import java.awt.Color;
import java.awt.Font;

/**
 * Colors of the account window tables.
 */
public class TableColors {
    public static final Color BACKGROUND = Color.WHITE;
    public static final Color FOREGROUND = Color.BLACK;
    public static final Color SECTION_COLOR = new Color(0xDDE4EE);
    public static final Color HIGHLIGHT_BACKGROUND = new Color(0xFFF3B0);
    public static final Color HIGHLIGHT_FOREGROUND = new Color(0x1F3A93);

    /**
     * The font in bold, for values that stand out.
     */
    public static Font emphasize(Font font) {
        return font == null ? null : font.deriveFont(Font.BOLD);
    }
}
