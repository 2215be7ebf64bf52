package jtoolbar;

import java.awt.Font;

public interface LayoutListener {
    /** The font that localized texts fall back to: the platform's dialog font, which has every script. */
    String FALLBACK_FONT_NAME = Font.DIALOG;
}
