/*
 * Accepts only chart windows that currently report isVisible as true.
 */
package chart.settings;

import com.ib.chart.ChartWindow;

class VisibleWindowFilter extends ChartVisibilityFilter {
    VisibleWindowFilter() {
    }

    @Override
    public boolean matches(ChartWindow object) {
        return object.isVisible();
    }
}
