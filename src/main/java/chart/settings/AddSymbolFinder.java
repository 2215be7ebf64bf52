package chart.settings;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.ChartPanel4;

import belvalio.chart.TwsChartSettings;
import jclient.ManagedFrame;
import trader.common.FramePredicate;

/**
 * Accepts a chart window, other than the one whose active chart is the panel, that already
 * charts the symbol (ChartWindowLauncher.tryAddSymbol adds the symbol only when none does).
 */
public class AddSymbolFinder implements FramePredicate {
	private final ChartPanel4 panel;
	private final String symbol;

	public AddSymbolFinder(ChartPanel4 panel, String symbol) {
		this.panel = panel;
		this.symbol = symbol;
	}

	public boolean accept(ManagedFrame frame) {
		if (!(frame instanceof ChartWindow)) {
			return false;
		}
		ChartWindow window = (ChartWindow) frame;
		TwsChartSettings settings = window.getChartSettings();
		return !window.isActivePanel(panel) && settings != null && !settings.getSettingsForSymbol(symbol).isEmpty();
	}
}
