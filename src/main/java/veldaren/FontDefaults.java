package veldaren;

import java.awt.Font;

/** The font the program's tables and toolbars start with. */
public class FontDefaults {
    public static final String DEFAULT_FONT_NAME = Font.SANS_SERIF;
}
