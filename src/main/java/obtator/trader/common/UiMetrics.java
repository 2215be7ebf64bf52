package obtator.trader.common;

import java.awt.Dimension;

import trader.common.SwingUtils;

/**
 * Sizes of the layout.
 */
public class UiMetrics {
    public static final Dimension GAP = SwingUtils.GAP;
}
