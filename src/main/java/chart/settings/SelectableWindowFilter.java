package chart.settings;

import com.ib.chart.ChartWindow;

/**
 * Accepts the chart windows that may be offered for selection: every one not closing down.
 */
public class SelectableWindowFilter extends ChartVisibilityFilter {

	@Override
	public boolean matches(ChartWindow candidate) {
		return !candidate.isShuttingDown();
	}
}
