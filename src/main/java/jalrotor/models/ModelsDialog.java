package jalrotor.models;

import java.awt.GridBagConstraints;

public class ModelsDialog {
    /**
     * The grid bag cell at column x, row y, spanning width by height cells, with its anchor and
     * fill.
     */
    static GridBagConstraints gridConstraints(int x, int y, int width, int height, int anchor, int fill) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = width;
        c.gridheight = height;
        c.anchor = anchor;
        c.fill = fill;
        return c;
    }
}
