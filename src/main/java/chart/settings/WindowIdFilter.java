package chart.settings;

import com.ib.chart.ChartWindow;

/**
 * Accepts the chart window with the id given.
 */
public class WindowIdFilter extends ChartVisibilityFilter {
	private final int id;

	public WindowIdFilter(int id) {
		this.id = id;
	}

	@Override
	public boolean matches(ChartWindow candidate) {
		return candidate.getWindowId() == id;
	}
}
