package veldaren;

import java.awt.Font;

/** Defaults of the toolbar's text. */
public class ToolbarDefaults {
    /** The font of the toolbar where the language needs the platform's dialog font. */
    public static final Font DEFAULT_FONT = new Font(Font.DIALOG, Font.PLAIN, 10);
    /** The name of the toolbar's font otherwise. */
    public static final String DEFAULT_NAME = Font.SANS_SERIF;
}
