package jtable.basic.ui3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * The flat look of the gradient label: every step of the ramp is the backdrop itself.
 */
public class Flat3DUI extends GradientLabelUI {
    protected Color highlightColor(final Color backdrop) {
        return backdrop;
    }

    protected Color lightColor(final Color backdrop) {
        return backdrop;
    }

    protected Color midColor(final Color backdrop) {
        return backdrop;
    }

    protected Color shadowColor(final Color backdrop) {
        return backdrop;
    }

    protected Color edgeColor(final Color backdrop) {
        return backdrop;
    }

    /**
     * The background of a cell: the given percentage of its width from the left, as gradient bars
     * when the cell is selected and as a plain bar otherwise.
     */
    public void paintBackground(Rectangle rect, Graphics2D g, double percentage, boolean isSelected, Color backdrop) {
        if (isSelected)
            paintGradientBars(rect, g, percentage, true, backdrop);
        else
            paintBar(rect, g, percentage, true, backdrop);
    }
}
