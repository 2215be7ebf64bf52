package jutils;

import java.awt.Color;
import java.awt.Component;

import jclient.AppContext;

import jcolumn.Column;

/**
 * Color palette and value-styling helpers.
 *
 * <p>Holds a fixed set of {@link Color} constants, a few {@code KIND_*}
 * constants, and static styling helpers
 * ({@link #applyValueStyle(Component, double, Color)}, {@link #styleDefault},
 * {@link #styleError}, {@link #styleBright}, {@link #styleDeep},
 * {@link #styleAlert}, {@link #stylePale}, {@link #styleWarning},
 * {@link #styleSelected}) that recolor a component, plus helpers that
 * derive colors from a base color.
 */
public class Colors {

    /** Light beige tone. */
    public static final Color BEIGE_LIGHT = new Color(210, 209, 183);
    /** Beige tone. */
    public static final Color BEIGE = new Color(211, 210, 184);
    /** Cream tone. */
    public static final Color CREAM = new Color(239, 238, 210);
    /** Sand neutral tone. */
    public static final Color SAND = new Color(219, 220, 200);
    /** Dark blue. */
    public static final Color BLUE_DARK = new Color(0, 0, 204);
    /** Deep navy blue. */
    public static final Color NAVY = new Color(24, 35, 91);
    /** Silver neutral (mid-light gray). */
    public static final Color SILVER = new Color(175, 175, 175);
    /** Mid-gray. */
    public static final Color GRAY = new Color(130, 130, 130);
    /** Near-black gray. */
    public static final Color CHARCOAL = new Color(32, 32, 32);
    /** Taken from {@link jtable.basic.TableColors#DEFAULT_TEXT}. */
    public static final Color DEFAULT_TEXT = jtable.basic.TableColors.DEFAULT_TEXT;

    /** Saturated orange. */
    public static final Color ORANGE = new Color(255, 141, 51);
    /** Saturated red. */
    public static final Color RED = new Color(204, 0, 0);
    /** Deep red. */
    public static final Color RED_DEEP = new Color(190, 0, 0);

    /** Near-black. */
    public static final Color NEAR_BLACK = new Color(2, 2, 2);
    /** Olive tone. */
    public static final Color OLIVE = new Color(90, 90, 40);
    /** Pale pink. */
    public static final Color PINK = new Color(255, 189, 255);
    /** Deep forest green. */
    public static final Color GREEN_DARK = new Color(0, 100, 0);
    /** Bright neon green. */
    public static final Color GREEN_BRIGHT = new Color(0, 240, 0);
    /** Mid-tone lavender. */
    public static final Color LAVENDER = new Color(153, 153, 204);
    /** Dusty rose (darker tone). */
    public static final Color ROSE_DARK = new Color(192, 90, 90);
    /** Dusty rose (lighter tone). */
    public static final Color ROSE_LIGHT = new Color(215, 150, 150);
    /** Green tone (softer than {@link #GREEN_BRIGHT}). */
    public static final Color GREEN = new Color(0, 150, 0);

    /** Alias for {@link #RED_DEEP}. */
    public static final Color ALERT_RED = RED_DEEP;
    /** Alias for {@link #GREEN_BRIGHT}. */
    public static final Color OK_GREEN = GREEN_BRIGHT;
    /** Alias for {@link #ORANGE}. */
    public static final Color WARN_ORANGE = ORANGE;

    /** Teal green tone. */
    public static final Color TEAL_GREEN = new Color(34, 104, 66);
    /** Pure magenta. */
    public static final Color MAGENTA = Color.magenta;
    /** Pale sky blue. */
    public static final Color SKY_PALE = new Color(196, 232, 253);
    /** Brown tone. */
    public static final Color BROWN = new Color(102, 51, 0);
    /** Aquamarine accent. */
    public static final Color AQUA = new Color(1, 255, 150);
    /** Mint accent. */
    public static final Color MINT = new Color(153, 255, 153);
    /** Violet accent. */
    public static final Color VIOLET = new Color(102, 0, 255);
    /** Mid-tone green. */
    public static final Color GREEN_MID = new Color(0, 128, 0);

    /** Pure black. */
    public static final Color BLACK = Color.black;
    /** Pure yellow. */
    public static final Color YELLOW = Color.yellow;
    /** Pale yellow. */
    public static final Color CREAM_YELLOW = new Color(255, 255, 168);
    /** Goldenrod tone. */
    public static final Color GOLD = new Color(196, 196, 0);
    /** Tan tone. */
    public static final Color TAN = new Color(159, 133, 66);
    /** Alias for {@link #OLIVE}. */
    public static final Color FOCUS_OLIVE = OLIVE;
    /** Pale yellow. */
    public static final Color PALE_YELLOW = new Color(255, 255, 150);

    /** Deep plum. */
    public static final Color PLUM = new Color(97, 0, 67);
    /** Deep plum dark variant. */
    public static final Color PLUM_DARK = new Color(57, 24, 47);
    /** Crimson red accent. */
    public static final Color CRIMSON = new Color(204, 0, 51);
    /** Text on a crimson background. */
    public static final Color CRIMSON_TEXT = Color.WHITE;
    /** Background of the section rows of a page. */
    public static final Color SECTION_ROW = new Color(221, 226, 238);
    /** Pure white. */
    public static final Color WHITE = Color.white;
    /** Amber accent. */
    public static final Color AMBER = new Color(200, 200, 0);
    /** Maroon accent. */
    public static final Color MAROON = new Color(153, 0, 51);

    /** Same color as {@link #WHITE}. */
    public static final Color WHITE_ALT = Color.white;
    /** Pale mint. */
    public static final Color MINT_PALE = new Color(201, 255, 201);

    /** Same color as {@link #BLACK}. */
    public static final Color BLACK_ALT = Color.black;
    /** Same color as {@link #PLUM_DARK}. */
    public static final Color PLUM_DARK_ALT = new Color(57, 24, 47);

    /** Sky blue accent. */
    public static final Color SKY = new Color(83, 210, 253);
    /** Dark gray. */
    public static final Color GRAY_DARK = new Color(100, 100, 100);

    /** Pure white. */
    public static final Color WHITE_PURE = new Color(255, 255, 255);

    /** Teal blue accent. */
    public static final Color TEAL_BLUE = new Color(21, 92, 128);
    /** Wine red accent. */
    public static final Color RED_WINE = new Color(150, 0, 0);
    /** Same color as {@link #RED_WINE}. */
    public static final Color RED_WINE_ALT = new Color(150, 0, 0);
    /** Salmon pink accent. */
    public static final Color PINK_SALMON = new Color(255, 153, 153);
    /** Pale ivory accent. */
    public static final Color IVORY = new Color(255, 255, 204);
    /** Lime green accent. */
    public static final Color LIME = new Color(102, 255, 122);
    /** Lilac accent. */
    public static final Color LILAC = new Color(155, 155, 255);

    /**
     * Integer kind codes, kept separate from the TypedValue string codes.
     */
    public static final int KIND_STRING = 0;
    public static final int KIND_INT = 1;
    public static final int KIND_DOUBLE = 2;
    public static final int KIND_OTHER = 3;

    /** Per-channel highlight multipliers (R, G, B, A). */
    public static final float HIGHLIGHT_SCALE[] = {
            1.6F, 1.6F, 0.6F, 1.0F
    };

    /** Per-channel shade multipliers (R, G, B, A). */
    public static final float SHADE_SCALE[] = {
            0.8F, 0.8F, 0.8F, 1.0F
    };

    /** Contrast offset added to (or subtracted from) the average channel value. */
    public static int CONTRAST_OFFSET = 35;
    /** Alias for {@link #BLUE_DARK}. */
    public static final Color LINK_BLUE = BLUE_DARK;
    /** Alias for {@link #RED}. */
    public static final Color ERROR_RED = RED;
    /** Alias for {@link #CREAM_YELLOW}. */
    public static final Color LIGHT_YELLOW_ALT = CREAM_YELLOW;
    /** Alias for {@link Color#WHITE}. */
    public static final Color WHITE_BG = Color.WHITE;
    /** Alias for {@link Color#WHITE}. */
    public static final Color WHITE_FG = Color.WHITE;
    /** Alias for {@link Color#BLACK}. */
    public static final Color BLACK_FG = Color.BLACK;

    /**
     * Styles {@code cmp} based on {@code value}.
     *
     * <p>Routing rules (in order):
     * <ol>
     *   <li>{@link Util#isNonFinite(double)}, or a value equal to
     *       {@link Integer#MAX_VALUE} or {@link Double#MAX_VALUE} →
     *       foreground {@code color}.</li>
     *   <li>Negative → {@link #styleError(Component)}.</li>
     *   <li>Positive → {@link #styleDefault(Component)}.</li>
     *   <li>Zero: no styling.</li>
     * </ol>
     *
     * @param cmp   the component to style; mutated in place
     * @param value the numeric value driving the styling decision
     * @param color foreground applied in the first branch
     */
    public static void applyValueStyle(Component cmp, double value, Color color) {
        // Ints widened to double with the value Integer.MAX_VALUE take the first branch too. Zero
        // and -0.0 match no branch and leave the component's current colors unchanged.
        if (Util.isNonFinite(value) || value == Integer.MAX_VALUE || value == Double.MAX_VALUE) {
            Column.applyForeground(cmp, color);
        }
        else
        if (value < 0.0D) {
            styleError(cmp);
        } else
        if (value > 0.0D) {
            styleDefault(cmp);
        }
    }

    /**
     * Sets a white background and the application's configured
     * foreground color.
     */
    public static void styleDefault(Component cmp) {
        Column.applyBackground(cmp, Color.white);
        // Needs an AppContext instance with settings; throws otherwise.
        Column.applyForeground(cmp, AppContext.getInstance().getSettings().getColorScheme().getForeground());
    }

    /** Sets a red foreground on a white background. */
    public static void styleError(Component cmp) {
        Column.applyBackground(cmp, Color.white);
        Column.applyForeground(cmp, RED);
    }

    /** Sets bright green on bright green. */
    public static void styleBright(Component cmp) {
        // Foreground equals background, so any text is hidden and only the fill shows. The same
        // holds for styleDeep, styleAlert and stylePale.
        Column.applyBackground(cmp, GREEN_BRIGHT);
        Column.applyForeground(cmp, GREEN_BRIGHT);
    }

    /** Sets deep green on deep green. */
    public static void styleDeep(Component cmp) {
        Column.applyBackground(cmp, GREEN_DARK);
        Column.applyForeground(cmp, GREEN_DARK);
    }

    /** Sets red on red. */
    public static void styleAlert(Component cmp) {
        Column.applyBackground(cmp, RED);
        Column.applyForeground(cmp, RED);
    }

    /** Sets cream on cream. */
    public static void stylePale(Component cmp) {
        Column.applyBackground(cmp, CREAM);
        Column.applyForeground(cmp, CREAM);
    }

    /** Sets a yellow background with black foreground. */
    public static void styleWarning(Component cmp) {
        // Sets colors directly on the component instead of going through Column, unlike the styles
        // above.
        cmp.setBackground(Color.yellow);
        cmp.setForeground(Color.black);
    }

    /** Sets a blue background with white foreground. */
    public static void styleSelected(Component cmp) {
        cmp.setBackground(BLUE_DARK);
        cmp.setForeground(Color.WHITE);
    }

    /**
     * Derives a tint from the average channel value of {@code color}
     * (clamped to 35..180) scaled by {@link #HIGHLIGHT_SCALE}, keeping
     * alpha. A {@code null} input yields {@link #AMBER}.
     */
    public static Color brighten(Color color) {
        if (color == null)
            return AMBER;
        // Integer average; e.g. (255+0+0)/3 = 85.
        int baseline = (color.getRed() + color.getGreen() + color.getBlue()) / 3;
        baseline = clampValue(baseline, 35, 180);
        // With baseline 85: R and G are 85*1.6 = 136, B is 85*0.6 = 51. The result is a yellowish
        // tint whatever the hue of the input.
        return new Color(scaleChannel(baseline, 0, HIGHLIGHT_SCALE), scaleChannel(baseline, 1, HIGHLIGHT_SCALE), scaleChannel(baseline, 2, HIGHLIGHT_SCALE), scaleChannel(color.getAlpha(), 3, HIGHLIGHT_SCALE));
    }

    /**
     * Dims {@code color} to gray while preserving its alpha: the average
     * channel value (clamped to 110..180) is scaled to 80%.
     * A {@code null} input yields {@link #GRAY_DARK}.
     */
    public static Color dim(Color color) {
        if (color == null)
            return GRAY_DARK;
        int baseline = (color.getRed() + color.getGreen() + color.getBlue()) / 3;
        // Example: white averages 255, is clamped to 180, then 180*0.8 = 144 gray; black averages
        // 0, is clamped to 110, giving 88.
        baseline = clampValue(baseline, 110, 180);
        return new Color(scaleChannel(baseline, 0, SHADE_SCALE), scaleChannel(baseline, 1, SHADE_SCALE), scaleChannel(baseline, 2, SHADE_SCALE), scaleChannel(color.getAlpha(), 3, SHADE_SCALE));
    }

    /**
     * Returns a gray companion color for {@code color}: if the
     * source's average channel value is below 128, brightens the same
     * value by +{@link #CONTRAST_OFFSET}; otherwise darkens by
     * {@link #CONTRAST_OFFSET}. A {@code null} input yields
     * {@link #GRAY_DARK}.
     */
    public static Color contrastOf(Color color) {
        Color contrast = GRAY_DARK;
        if (color != null) {
            int baseline = (color.getRed() + color.getGreen() + color.getBlue()) / 3;
            // Example: a 200 average gives 165 gray and a 50 average gives 85. The result always
            // lies within 0..255, since the average is 0..255 and the offset is applied towards
            // the middle.
            int delta = baseline >= 128 ? -CONTRAST_OFFSET : CONTRAST_OFFSET;
            // Alpha is taken from the source color.
            contrast = new Color(baseline + delta, baseline + delta, baseline + delta, color.getAlpha());
        }
        return contrast;
    }

    /**
     * Returns the gray-scale projection of {@code color} —
     * sets R, G and B all to the average of the channels. A {@code null}
     * input yields {@link Color#WHITE}.
     */
    public static Color grayscale(Color color) {
        if (color == null)
            return Color.WHITE;
        int baseline = (color.getRed() + color.getGreen() + color.getBlue()) / 3;
        // The average of 0..255 channels is already in range; the clamp is a no-op.
        baseline = clampValue(baseline, 0, 255);
        return new Color(baseline, baseline, baseline);
    }

    /**
     * Clamps {@code value} to {@code [min, max]}.
     *
     * @param value value to clamp
     * @param min   inclusive lower bound
     * @param max   inclusive upper bound
     * @return {@code value} bounded into the closed interval
     */
    public static int clampValue(int value, int min, int max) {
        int result = value;
        // When min > max, max wins, because it is checked first.
        if (result > max)
            return max;
        if (result < min)
            result = min;
        return result;
    }

    /**
     * Multiplies {@code value} by the channel-specific factor {@code scale[channel]}
     * and clamps the result to {@code [0, 255]}.
     */
    public static int scaleChannel(int value, int channel, float scale[]) {
        // The cast truncates; e.g. 85*1.6f truncates to 136.
        return clampValue((int) ((float) value * scale[channel]), 0, 255);
    }

}
