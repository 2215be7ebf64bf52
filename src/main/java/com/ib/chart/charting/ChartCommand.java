/*
 * Base edit action whose side defaults to LONG, which keeps it apart from SHORT actions in
 * removeSide.
 */
package com.ib.chart.charting;

public abstract class ChartCommand implements ArrowEditAction {
    public Side getSide() {
        return Side.LONG;
    }
}
