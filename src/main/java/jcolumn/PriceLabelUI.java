/*
 * Label UI that paints price text with its extra decimal digits de-emphasized. paintEnabledText
 * falls back to standard painting when the renderer reports -1 decimal places. Otherwise
 * paintPriceText splits the text after the configured decimals, draws the leading part at normal
 * size, and draws the remainder in a reduced font.
 */
package jcolumn;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

import obtator.veldaren.plaf.TextPainter;

class PriceLabelUI extends BasicLabelUI {
    final PriceTextRenderer renderer;

    /**
     * The renderer supplies the decimal-place count each time text is painted.
     */
    private PriceLabelUI(PriceTextRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void update(Graphics graphics, JComponent component) {
        super.update(graphics, component);
    }

    @Override
    protected void paintEnabledText(JLabel label, Graphics graphics, String text, int x, int y) {
        int flowFlag = Column.flowFlag;
        PriceLabelUI target = this;
        if(flowFlag == 0) {
            // With -1 decimal places the whole text is painted unchanged by BasicLabelUI.
            if(PriceTextRenderer.decimalPlaces(target.renderer) == -1) {
                super.paintEnabledText(label, graphics, text, x, y);
                if(flowFlag == 0) {
                    return;
                }
            }

            target = this;
        }

        target.paintPriceText(label, graphics, text, x, y);
    }

    // Characters past the configured decimal places are drawn in a smaller, raised font.
    private void paintPriceText(JLabel label, Graphics graphics, String text, int x, int y) {
        int flowFlag = Column.flowFlag;
        graphics.setColor(label.getForeground());
        FontMetrics metrics = graphics.getFontMetrics();
        int textWidth = metrics.stringWidth(text);
        int dotIndex = text.indexOf('.');
        int base = dotIndex;
        int offset = -1;
        int split;
        if(flowFlag == 0) {
            // Text without a '.' gives a split at its full length, so it is drawn whole at normal
            // size.
            if(base == offset) {
                split = text.length();
            } else {
                base = dotIndex;
                offset = PriceTextRenderer.decimalPlaces(this.renderer);
                // Example: text "1.23456" with 2 decimal places gives dot 1 and split 4. "1.23" is
                // drawn normally and "456" small.
                split = base + offset + 1;
            }
        } else {
            split = base + offset;
        }

        int end = split;
        int tailWidth = end;
        if(flowFlag == 0) {
            // The split is clamped to the text length, so text with fewer decimals than configured
            // has an empty tail. For example, "1.2" with 2 places gives split 4, which is clamped
            // to 3, and nothing is drawn small.
            if(tailWidth > text.length()) {
                end = text.length();
            }

            tailWidth = metrics.stringWidth(text.substring(end));
        }

        int smallWidth = tailWidth;
        Graphics target = graphics;
        if(flowFlag == 0) {
            TextPainter.drawString(target, text.substring(0, end), x, y);
            if(end >= text.length()) {
                return;
            }

            target = graphics;
        }

        Font font = target.getFont();
        // The tail is drawn at 80% of the font size, raised by 20% of the original size. Its start
        // is set so that it ends at the right edge of the full text's normal-size width.
        graphics.setFont(new Font(font.getName(), font.getStyle(), (int)(font.getSize() * 0.8)));
        TextPainter.drawString(graphics, text.substring(end), x + textWidth - smallWidth,
                (int)(y - font.getSize() * 0.2));
    }

    PriceLabelUI(PriceTextRenderer renderer, AccessTag tag) {
        this(renderer);
    }
}
