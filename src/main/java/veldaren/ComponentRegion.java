/*
 * Passes its component and bounds unchanged to the NodeBounds constructor.
 */
package veldaren;

import java.awt.Component;
import java.awt.Rectangle;

public class ComponentRegion extends NodeBounds {
    public ComponentRegion(Component component, Rectangle bounds) {
        super(component, bounds);
    }
}
