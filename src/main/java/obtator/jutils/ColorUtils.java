package obtator.jutils;

import java.awt.Color;

/**
 * Colour arithmetic of the look and feel.
 */
public class ColorUtils {
    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    /**
     * The colour part of the way from a to b: 0 gives a, 1 gives b. Alpha blends too.
     */
    public static Color blend(Color a, Color b, double t) {
        if (a == null)
            return b;
        if (b == null)
            return a;
        return new Color(clamp(a.getRed() + (b.getRed() - a.getRed()) * t),
                         clamp(a.getGreen() + (b.getGreen() - a.getGreen()) * t),
                         clamp(a.getBlue() + (b.getBlue() - a.getBlue()) * t),
                         clamp(a.getAlpha() + (b.getAlpha() - a.getAlpha()) * t));
    }

    public static Color blend(Color a, Color b, float t) {
        return blend(a, b, (double) t);
    }

    /**
     * Half of each.
     */
    public static Color blend(Color a, Color b) {
        return blend(a, b, 0.5);
    }

    public static Color mix(Color a, Color b) {
        return blend(a, b, 0.5);
    }

    public static Color withAlpha(Color c, int alpha) {
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
    }

    /**
     * Each channel scaled by the factor, kept within 0..255.
     */
    public static Color scale(Color c, float factor) {
        return new Color(clamp(c.getRed() * factor), clamp(c.getGreen() * factor), clamp(c.getBlue() * factor), c.getAlpha());
    }

    /**
     * Each channel mapped from 0..255 into low..high, kept within 0..255.
     */
    public static Color brighten(Color c, int low, int high) {
        double f = (high - low) / 255.0;
        return new Color(clamp(low + c.getRed() * f), clamp(low + c.getGreen() * f), clamp(low + c.getBlue() * f), c.getAlpha());
    }

    public static Color dim(Color c) {
        return scale(c, 0.8f);
    }

    public static Color lighten(Color c) {
        return blend(c, Color.white, 0.3);
    }

    /**
     * Toward white by 1 - ratio (1 leaves the colour).
     */
    public static Color tint(Color c, double ratio) {
        return blend(c, Color.white, 1 - Math.max(0, Math.min(1, ratio)));
    }

    /**
     * A light tint of the colour.
     */
    public static Color tint(Color c) {
        return blend(c, Color.white, 0.75);
    }

    /**
     * Toward black by the ratio (0 leaves the colour).
     */
    public static Color shade(Color c, double ratio) {
        return blend(c, Color.black, Math.max(0, Math.min(1, ratio)));
    }

    /**
     * Half way to grey, for text that should recede.
     */
    public static Color fade(Color c) {
        return blend(c, Color.gray, 0.5);
    }

    public static Color muted(Color c) {
        return blend(c, Color.gray, 0.4);
    }

    /**
     * The colour as selected: blended with the selection colour.
     */
    public static Color selectionColor(Color c) {
        Color sel = javax.swing.UIManager.getColor("Table.selectionBackground");
        return blend(c, sel == null ? Color.blue : sel, 0.5);
    }

    /**
     * A slightly darker shade, for lines on the colour.
     */
    public static Color deriveColor(Color c) {
        return scale(c, 0.85f);
    }

    /**
     * Perceived brightness, 0..255.
     */
    public static double luminance(Color c) {
        return 0.299 * c.getRed() + 0.587 * c.getGreen() + 0.114 * c.getBlue();
    }

    /**
     * Black on light colours, white on dark ones.
     */
    public static Color contrastColor(Color c) {
        return c == null || luminance(c) >= 128 ? Color.black : Color.white;
    }

    public static Color getContrastColor(Color c) {
        return contrastColor(c);
    }

    public static Color contrastingColor(Color c) {
        return contrastColor(c);
    }

    /**
     * True when text in one colour is hard to read on the other.
     */
    public static boolean isLowContrast(Color a, Color b) {
        return Math.abs(luminance(a) - luminance(b)) < 64;
    }

    /**
     * "#rrggbb".
     */
    public static String toHex(Color c) {
        return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }

    public static String toHtmlColor(Color c) {
        return toHex(c);
    }
}
