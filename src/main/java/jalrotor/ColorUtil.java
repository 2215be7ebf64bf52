package jalrotor;

import java.awt.Color;

public class ColorUtil {
    /**
     * The colour with each channel moved by the amount (brighter when positive, darker when
     * negative), kept within 0..255.
     */
    public static Color adjust(Color color, int amount) {
        if (color == null) {
            return null;
        }
        return new Color(clamp(color.getRed() + amount), clamp(color.getGreen() + amount),
            clamp(color.getBlue() + amount), color.getAlpha());
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
