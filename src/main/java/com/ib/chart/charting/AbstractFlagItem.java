/*
 * Base edit action whose side defaults to SHORT, so ChartViewport.removeSide(Side.SHORT) drops it.
 */
package com.ib.chart.charting;

public abstract class AbstractFlagItem implements ArrowEditAction {
    public Side getSide() {
        return Side.SHORT;
    }
}
