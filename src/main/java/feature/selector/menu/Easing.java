package feature.selector.menu;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * Size of a menu child at a point of an animation: the width stays the preferred width, the height
 * grows from zero to the preferred height as the progress goes from 0 to 1. The base is linear.
 */
public class Easing {
    public Dimension interpolate(Dimension preferred, JComponent component, double progress) {
        return new Dimension(preferred.width, (int)Math.round(preferred.height * fraction(progress)));
    }

    protected double fraction(double progress) {
        return progress;
    }
}
