/*
 * Derives the five band colors from a backdrop: highlight darkens it, light keeps it unchanged,
 * mid and shadow dim it once and twice through ColorUtils, and edge blends a brightened backdrop
 * with a blue tint.
 */
package jtable.basic.ui3d;

import java.awt.Color;

import obtator.jutils.ColorUtils;

public class ColorScheme3D extends Flat3DUI {
    @Override
    protected Color highlightColor(final Color color) {
        return color.darker();
    }

    @Override
    protected Color lightColor(final Color color) {
        return color;
    }

    @Override
    protected Color midColor(final Color color) {
        return ColorUtils.dim(color);
    }

    @Override
    protected Color shadowColor(final Color color) {
        return ColorUtils.dim(ColorUtils.dim(color));
    }

    @Override
    protected Color edgeColor(final Color color) {
        return ColorUtils.blend(color.brighter(), ColorUtils.tint(Color.BLUE));
    }
}
