package trader.common;

import java.awt.Container;

import javax.swing.BoxLayout;

/**
 * Lays labels out in one row; when the row is narrow they shrink toward their minimum widths.
 */
public class LabelRowLayout extends BoxLayout {
    public LabelRowLayout(Container target) {
        super(target, BoxLayout.X_AXIS);
    }
}
