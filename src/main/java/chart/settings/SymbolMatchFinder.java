package chart.settings;

import java.util.Set;

import com.ib.chart.ChartWindow;

import belvalio.chart.TwsChartSettings;
import jclient.ManagedFrame;
import trader.common.FramePredicate;

/**
 * Collects the symbol of each chart window's main graph into the set and accepts the first
 * window whose symbol another window already shows.
 */
public class SymbolMatchFinder implements FramePredicate {
	private final Set found;

	public SymbolMatchFinder(Set found) {
		this.found = found;
	}

	public boolean accept(ManagedFrame frame) {
		if (!(frame instanceof ChartWindow)) {
			return false;
		}
		TwsChartSettings settings = ((ChartWindow) frame).getChartSettings();
		if (settings == null || settings.getPrimaryGraph() == null) {
			return false;
		}
		return !found.add(settings.getPrimaryGraph().getSymbol());
	}
}
