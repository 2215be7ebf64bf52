package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A message shown centred in a panel: either the panel's only content (made with the message's
 * text), or drawn over the component the panel holds (made with that component, e.g. a results
 * table that shows the message while it is empty). Subclasses may give the text and decide when
 * it shows.
 */
public class MessagePanel extends JComponent {
    private final String message;

    /** A text makes the panel's message; a component becomes the panel's content. */
    public MessagePanel(Object content) {
        setLayout(new BorderLayout());
        setFont(UIManager.getFont("Label.font"));
        setForeground(UIManager.getColor("Label.foreground"));
        if (content instanceof Component) {
            message = null;
            add((Component) content, BorderLayout.CENTER);
        } else {
            message = content == null ? null : content.toString();
        }
    }

    /** The text shown. */
    protected String getMessage() {
        return message;
    }

    /** Whether the message shows now. */
    protected boolean isMessageShown() {
        return true;
    }

    /** Whether the panel shows a message at all. */
    protected boolean isMessageEnabled() {
        return true;
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet() || getComponentCount() > 0)
            return super.getPreferredSize();
        String text = getMessage();
        FontMetrics fm = getFont() == null ? null : getFontMetrics(getFont());
        Insets in = getInsets();
        int w = text == null || fm == null ? 0 : fm.stringWidth(text);
        int h = fm == null ? 0 : fm.getHeight();
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    public void paint(Graphics g) {
        super.paint(g);
        String text = getMessage();
        if (text == null || getFont() == null || !isMessageEnabled() || !isMessageShown())
            return;
        g.setFont(getFont());
        g.setColor(getForeground());
        FontMetrics fm = g.getFontMetrics();
        int x = (getWidth() - fm.stringWidth(text)) / 2;
        int y = (getHeight() - fm.getHeight()) / 2 + fm.getAscent();
        g.drawString(text, Math.max(0, x), y);
    }
}
