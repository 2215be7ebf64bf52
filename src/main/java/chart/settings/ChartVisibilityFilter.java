/*
 * Base predicate for frame searches. accept rejects any frame that is not a ChartWindow and passes
 * the rest to the subclass's matches test.
 */
package chart.settings;

import com.ib.chart.ChartWindow;

import jclient.ManagedFrame;

import trader.common.FramePredicate;

// Accept only chart windows that currently satisfy the predicate
abstract class ChartVisibilityFilter implements FramePredicate {
    public final boolean accept(ManagedFrame frame) {
        boolean isAcceptable = frame instanceof ChartWindow;
        if (isAcceptable)
            isAcceptable = matches((ChartWindow) frame);
        return isAcceptable;
    }

    public abstract boolean matches(ChartWindow candidate);
}
