package jtable.basic;

import java.awt.Color;

/** How a cell is painted: its background colour and its style. */
public class CellPaint {
    private final Color background;
    private final int style;

    public CellPaint(Color background, int style) {
        this.background = background;
        this.style = style;
    }

    public Color getBackground() {
        return background;
    }

    public int getStyle() {
        return style;
    }
}
