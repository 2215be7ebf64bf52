/*
 * Paints a grey hint over an empty text field after normal painting, placed left, centered or
 * right within the insets and centered vertically; each setter repaints so a change shows at once.
 */
package jutils;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.Document;

/**
 * A text field that shows a grey hint while it is empty.
 */
public class HintTextField extends JTextField {
    private String hint;
    private int hintAlignment = SwingConstants.LEFT;
    private boolean hintEnabled;

    public HintTextField() {
    }

    public HintTextField(Document document, String text, int columns) {
        super(document, text, columns);
    }

    public void setHintEnabled(boolean enabled) {
        this.hintEnabled = enabled;
        repaint();
    }

    /**
     * The hint and where it sits (SwingConstants.LEFT, CENTER or RIGHT).
     */
    public void setHint(String hint, int alignment) {
        this.hint = hint;
        this.hintAlignment = alignment;
        repaint();
    }

    public String getHintText() {
        return hint;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Painting the field first keeps the hint on top of its background; no hint shows while
        // disabled, unset, or while the document holds any text.
        if (!hintEnabled || hint == null || getDocument().getLength() > 0)
            return;
        Insets in = getInsets();
        FontMetrics fm = g.getFontMetrics(getFont());
        int width = fm.stringWidth(hint);
        int x = in.left;
        // Centering uses the full width and ignores the insets; right alignment subtracts the
        // right inset, so width 200, right inset 3 and text width 50 give x = 147.
        if (hintAlignment == SwingConstants.CENTER)
            x = (getWidth() - width) / 2;
        else if (hintAlignment == SwingConstants.RIGHT)
            x = getWidth() - in.right - width;
        // Centers the font's line height between the insets, then adds the ascent to reach the
        // baseline: height 30, insets 2 and 2, line height 16, ascent 12 give 2 + 5 + 12 = 19.
        int y = in.top + (getHeight() - in.top - in.bottom - fm.getHeight()) / 2 + fm.getAscent();
        g.setColor(Color.GRAY);
        g.setFont(getFont());
        g.drawString(hint, x, y);
    }
}
