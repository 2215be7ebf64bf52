package veldaren;

import java.awt.FlowLayout;

/** Components in a line from the left, with the given gaps. */
public class FlowGapLayout extends FlowLayout {
    public FlowGapLayout(int hgap, int vgap) {
        super(FlowLayout.LEFT, hgap, vgap);
    }
}
