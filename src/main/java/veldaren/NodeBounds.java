package veldaren;

import java.awt.Component;
import java.awt.Rectangle;

/** The bounds of a tree node in its tree. */
public class NodeBounds extends CellLocator {
    public NodeBounds(Component tree, Rectangle bounds) {
        super(tree, bounds);
    }
}
