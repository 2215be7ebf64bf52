/*
 * Layered pane that places a scroll pane holding the given content beneath a full-size label on
 * the popup layer. It paints the subclass's text lines into the lower right corner, clear of the
 * scroll bars. doLayout keeps both children the size of the pane, and an adjustment listener is
 * attached to the vertical scroll bar. Package-level static methods expose the label and the line
 * painting to other classes.
 */
package veldaren;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;

import veldaren.plaf.Flags;
import obtator.veldaren.plaf.BackgroundPainter;

public abstract
        class ScrollOverlayPane
        extends JLayeredPane {
    private static final Font LABEL_FONT = new Font("Serif",
                                                    Font.BOLD,
                                                    14);
    private static final Color TEXT_COLOR = Flags.getInstance().getTextColor().darker();
    private static final Color BACKGROUND_COLOR = new Color(255,
                                                            255,
                                                            255,
                                                            200);

    /**
     * Subclasses supply the lines. Each element must be a String, and returning null means nothing
     * is drawn.
     */
    public abstract List getLines();

    public ScrollOverlayPane(Component content) {
        super();
        scrollPane = new JScrollPane(content);
        this.add(scrollPane, JLayeredPane.DEFAULT_LAYER);
        this.add(overlayLabel, JLayeredPane.POPUP_LAYER);
        scrollPane.getVerticalScrollBar().addAdjustmentListener(new ScrollRepaintListener(this));
    }

    @Override
    public void doLayout() {
        // JLayeredPane has no layout manager by default, so both layers are sized here to overlap
        // the whole pane exactly.
        final Dimension size = this.getSize();
        scrollPane.setSize(size);
        overlayLabel.setSize(size);
    }

    private void paintEntries(final Graphics2D g2d) {
        final List entries = getLines();
        if (entries == null)
            return;
        double yOffset = 0;
        final Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            final String hint = (String)iterator.next();
            // Each line gets its own Graphics copy, disposed at the end of the loop, so the font
            // and paint changes stay out of the caller's context.
            final Graphics2D g = (Graphics2D)g2d.create();
            g.setFont(LABEL_FONT);
            final Rectangle2D hintBounds = LABEL_FONT.getStringBounds(hint,
                                                                      g.getFontRenderContext());
            int startXAdjusted = (int)(this.getWidth() - hintBounds.getWidth()) - 3;
            // Example: with a pane height of 200 and a text height of 16, the first baseline is
            // 200 - 16 + 11 = 195. An offset of 16 then puts the next line at 179.
            int startYAdjusted = (int)(this.getHeight() - hintBounds.getHeight()) +
                    SCROLLY_OFFSET - (int)yOffset;
            // Visible scroll bars are subtracted so the text is never drawn underneath them.
            if (scrollPane.getVerticalScrollBar().isVisible())
                startXAdjusted -= scrollPane.getVerticalScrollBar().getWidth();
            if (scrollPane.getHorizontalScrollBar().isVisible())
                startYAdjusted -= scrollPane.getHorizontalScrollBar().getHeight();
            g.setPaint(BACKGROUND_COLOR);
            // The backing rectangle starts three quarters of the text height above the baseline,
            // so it covers the upper part of the glyphs.
            g.fillRect(startXAdjusted,
                       startYAdjusted - (int)(hintBounds.getHeight() * .75),
                       (int)hintBounds.getWidth(),
                       (int)hintBounds.getHeight());
            g.setPaint(TEXT_COLOR);
            BackgroundPainter.drawText(g,
                                       hint,
                                       startXAdjusted,
                                       startYAdjusted);
            // The offset is accumulated so each line sits above the previous one.
            yOffset += (int)hintBounds.getHeight();
            g.dispose();
        }
    }

    private static final int SCROLLY_OFFSET = 11;
    private final JScrollPane scrollPane;
    private final JLabel         overlayLabel = new OverlayLabel(this);

    static JLabel getOverlayLabel(ScrollOverlayPane pane) {
        return pane.overlayLabel;
    }

    static void paintLines(ScrollOverlayPane pane,
                           Graphics2D        graphics) {
        pane.paintEntries(graphics);
    }
}
