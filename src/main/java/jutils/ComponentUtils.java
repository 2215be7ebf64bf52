package jutils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

/** Helpers for components. */
public class ComponentUtils {
    /**
     * The CSS style of the component's text: its font family, size and colour, for HTML shown in
     * the same look.
     */
    public static String getTextStyle(Component c) {
        Font f = c.getFont();
        Color fg = c.getForeground();
        StringBuilder sb = new StringBuilder();
        if (f != null)
            sb.append("font-family:").append(f.getFamily()).append("; font-size:").append(f.getSize()).append("pt;");
        if (fg != null)
            sb.append(" color:#").append(String.format("%06x", fg.getRGB() & 0xFFFFFF)).append(';');
        return sb.toString();
    }
}
