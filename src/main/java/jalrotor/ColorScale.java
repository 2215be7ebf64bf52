package jalrotor;

import java.awt.Color;

/**
 * Background colours of the account values' levels: level 0 (normal) keeps the base colour, each
 * higher level moves it further toward the warning colour.
 */
public class ColorScale {
    private static final Color WARNING = new Color(0xFF6060);
    private static final int MAX_LEVEL = 3;

    public static Color forLevel(Color base, int level) {
        if (level <= 0 || base == null) {
            return base;
        }
        float w = Math.min(level, MAX_LEVEL) / (float) MAX_LEVEL;
        return new Color(
            Math.round(base.getRed() + (WARNING.getRed() - base.getRed()) * w),
            Math.round(base.getGreen() + (WARNING.getGreen() - base.getGreen()) * w),
            Math.round(base.getBlue() + (WARNING.getBlue() - base.getBlue()) * w));
    }
}
