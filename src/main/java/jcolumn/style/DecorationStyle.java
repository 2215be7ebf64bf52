package jcolumn.style;

import java.awt.Font;

import javax.swing.JComponent;

/**
 * How a piece of a cell's text is drawn: NORMAL for values, TEXT_ONLY for the blanks and ellipsis
 * between them. A style measures a text in a component's font and gives its HTML form.
 */
public class DecorationStyle {
    public static boolean enabled;

    public static final DecorationStyle NORMAL = new DecorationStyle();
    public static final DecorationStyle TEXT_ONLY = new DecorationStyle();

    /**
     * The width in pixels of the text in the component's font.
     */
    public int stringWidth(JComponent component, String text) {
        Font font = component.getFont();
        if (text == null || font == null) {
            return 0;
        }
        return component.getFontMetrics(font).stringWidth(text);
    }

    /**
     * The text with the characters that HTML reserves escaped.
     */
    public String htmlNotation(JComponent component, String text) {
        StringBuilder html = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '<') {
                html.append("&lt;");
            } else if (c == '>') {
                html.append("&gt;");
            } else if (c == '&') {
                html.append("&amp;");
            } else {
                html.append(c);
            }
        }
        return html.toString();
    }
}
