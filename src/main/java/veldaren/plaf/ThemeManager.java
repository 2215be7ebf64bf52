package veldaren.plaf;

import java.util.HashMap;
import java.util.Map;

import obtator.veldaren.plaf.ThemePalette;

/**
 * Hands out the palette of each themed element, one per element name.
 */
public class ThemeManager
{
    private static final Map palettes = new HashMap();

    public static synchronized ThemePalette getPalette(String name)
    {
        ThemePalette palette = (ThemePalette) palettes.get(name);
        if (palette == null)
        {
            palette = new ThemePalette(name);
            palettes.put(name, palette);
        }
        return palette;
    }

    /** Palette of panels and windows. */
    public static ThemePalette getBasePalette()
    {
        return getPalette("Panel");
    }

    /** Palette of controls such as buttons. */
    public static ThemePalette getControlPalette()
    {
        return getPalette("Button");
    }
}
