package chart.settings;

import com.ib.chart.ChartWindow;

import jclient.ManagedFrame;
import trader.common.FramePredicate;

/**
 * Accepts the open window that is the target itself.
 */
public class SameWindowFinder implements FramePredicate {
	private final ChartWindow target;

	public SameWindowFinder(ChartWindow target) {
		this.target = target;
	}

	public boolean accept(ManagedFrame frame) {
		return frame == target;
	}
}
