package jtoolbar;

import veldaren.ToolbarDefaults;

/** The font of the toolbar where the language needs one of the platform. */
public class ToolbarFontResolver {
    public static final String DEFAULT_FONT_NAME = ToolbarDefaults.DEFAULT_FONT.getName();
}
