package jutils;

import java.awt.Color;

/** Colours of cells. */
public class ColorPalette {
    /** Same colour as Colors.PLUM_DARK_ALT. */
    public static final Color PLUM_DARK_ALT = new Color(57, 24, 47);
}
