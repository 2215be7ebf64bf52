/*
 * Paints a JLabel as a rounded, shaded button. paintEnabledText first fills the whole label with
 * its background colour. It then draws a rounded rectangle with a gradient taken from a
 * surrounding colour, then the text, then an icon at the right edge. Client properties on the
 * label steer each part: a short replacement text, a pressed-in flag, the surrounding colour and a
 * disable marker. One shared INSTANCE serves every label, and the drawing reads, and may
 * increment, the static state counter in CompositeColumnLabels.
 */
package jcolumn.composite;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

import jutils.StringUtils;

import obtator.jutils.AppFlags;

public class AbbreviatingLabelUI extends BasicLabelUI {
    /**
     * Client property keys read while painting: ABBR_TEXT_KEY holds a String, PRESSED_IN_KEY a
     * Boolean, AROUND_BG_KEY a Color and DISABLE_KEY a String.
     */
    public static final String ABBR_TEXT_KEY = "abbrText";
    public static final String PRESSED_IN_KEY = "pressedIn";
    public static final String AROUND_BG_KEY = "aroundBg";
    public static final String DISABLE_KEY = "disable";

    /**
     * Blend weights passed to ColorUtils.blend: LIGHT_SHADE derives the gradient's light and dark
     * colours, and DARK_SHADE darkens the base colour of a pressed-in label.
     */
    private static final float LIGHT_SHADE = 0.7f;
    private static final float DARK_SHADE = 0.5f;

    /**
     * The class has no instance fields, so one instance can serve any number of labels; all
     * per-label data comes from client properties.
     */
    public static final AbbreviatingLabelUI INSTANCE = new AbbreviatingLabelUI();

    @Override protected void paintEnabledText(JLabel label, Graphics g, String s,
            int textX, int textY) {
        // pressed-in effect
        Graphics2D g2 = (Graphics2D) g;
        label.setOpaque(true);
        Rectangle labelBounds = label.getBounds();
        double width = labelBounds.width;
        double height = labelBounds.height;
        Color bg = label.getBackground();
        // While state is 0, a label with no surrounding colour uses its own background as the
        // gradient base.
        Color mainBg = (Color) label.getClientProperty(AROUND_BG_KEY);
        if (CompositeColumnLabels.state == 0 && mainBg == null) {
            mainBg = bg;
        }
        // The whole area is filled first so the corners outside the rounded shape show the label
        // background.
        Rectangle2D rect = new Rectangle2D.Double(0, 0, width, height);
        g2.setColor(bg);
        g2.fill(rect);

        FontMetrics metrics = g.getFontMetrics();
        // Text the basic layout already cut short (ending in "...") counts as too wide. Otherwise
        // it is too wide when it exceeds the width less half the height. Example: a 100x20 label
        // leaves 90 pixels.
        boolean abbreviate = s.endsWith("...");
        if (!abbreviate && CompositeColumnLabels.state == 0) {
            Rectangle2D bounds = metrics.getStringBounds(s, g);
            abbreviate = bounds.getWidth() > width - height / 2.0;
        }
        String abbrText = (String) label.getClientProperty(ABBR_TEXT_KEY);
        String paintText;
        int paintTextX;
        if (!abbreviate) {
            paintText = s;
            paintTextX = textX;
        } else if (CompositeColumnLabels.state != 0) {
            paintText = abbrText;
            paintTextX = textX;
        } else if (abbrText != null) {
            paintText = abbrText;
            Rectangle2D bounds = metrics.getStringBounds(paintText, g);
            paintTextX = (int) (label.getSize().width - bounds.getWidth()) / 2;
        } else {
            paintText = s;
            paintTextX = textX;
        }
        // While state is 0, a non-empty disable property skips the rounded shape, text and icon,
        // and only the flat fill remains.
        String disable = (String) label.getClientProperty(DISABLE_KEY);
        if (CompositeColumnLabels.state != 0 || StringUtils.isEmpty(disable)) {
            // The antialiasing hint is saved here so it can be restored once the rounded shape has
            // been drawn.
            Object oldAliasRenderHint = CompositeColumnLabels.state == 0
                    ? g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING) : disable;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            // Arc width and arc height both equal the label height, so each end is a full
            // semicircle.
            RoundRectangle2D rrRect = new RoundRectangle2D.Double(0, 0, width, height,
                    height, height);

            // The base colour is darkened before the light and dark colours are derived from it,
            // so a pressed-in label's whole gradient shifts darker.
            if (isPressedIn(label)) {
                mainBg = obtator.jutils.ColorUtils.blend(mainBg, Color.black, DARK_SHADE);
            }
            Color lightBg   = obtator.jutils.ColorUtils.blend(mainBg, Color.white, LIGHT_SHADE);
            Color darkBg    = obtator.jutils.ColorUtils.blend(mainBg, Color.black, LIGHT_SHADE);
            // The gradient starts at the centre, raised half a pixel, in the base colour and runs
            // to the bottom-right corner; BlendedGradientPaint decides how the light and dark
            // colours are used.
            Paint gradPaint = new BlendedGradientPaint(
                    new Point2D.Double(width / 2, height / 2 - 0.5), mainBg,
                    new Point2D.Double(width, height), lightBg, darkBg);

            g2.setPaint(gradPaint);
            g2.fill(rrRect);
            // The text is drawn over the gradient and the icon last, so the icon sits on top.
            paintText(label, g, paintText, paintTextX, textY);
            Icon icon = label.getIcon();
            if (icon != null) {
                paintIcon(label, g, icon);
            }
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAliasRenderHint);
        }

        if (AppFlags.enabled) {
            ++CompositeColumnLabels.state;
        }
    }

    /**
     * Draws in the label's foreground colour through BackgroundPainter.drawString instead of the
     * basic UI's text painting.
     */
    static private void paintText(JLabel label, Graphics g, String s, int textX, int textY) {
        g.setColor(label.getForeground());
        obtator.veldaren.plaf.BackgroundPainter.drawString(g, s, textX, textY);
    }

    /**
     * Centres the icon vertically, 3 pixels in from the right edge; a 16 pixel icon in a 20 pixel
     * high label gets iconY = 2.
     */
    static private void paintIcon(JLabel label, Graphics g, Icon icon) {
        int iconY = (label.getHeight() - icon.getIconHeight()) / 2;
        int iconX = label.getWidth() - icon.getIconWidth() - 3;
        icon.paintIcon(label, g, iconX, iconY);
    }

    /**
     * Only an explicit Boolean.TRUE counts as pressed; a missing property or any other value does
     * not.
     */
    static private boolean isPressedIn(JLabel label) {
        return Boolean.TRUE.equals(label.getClientProperty(PRESSED_IN_KEY));
    }

}
