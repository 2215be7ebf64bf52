package chart.settings;

import com.ib.chart.ChartWindow;

import belvalio.Settings;
import belvalio.chart.TwsChartSettings;
import jclient.ManagedFrame;
import trader.common.ClientCallback;

/**
 * Gives the chart windows that chart the symbol (only the target, when one is given) the
 * symbol's shared drawings, and repaints them.
 */
public class ApplySymbolAction implements ClientCallback {
	private final ChartWindow target;
	private final String symbol;

	public ApplySymbolAction(ChartWindow target, String symbol) {
		this.target = target;
		this.symbol = symbol;
	}

	public void call(ManagedFrame frame) {
		if (!(frame instanceof ChartWindow) || (target != null && frame != target)) {
			return;
		}
		TwsChartSettings settings = ((ChartWindow) frame).getChartSettings();
		if (settings == null || settings.getSettingsForSymbol(symbol).isEmpty()) {
			return;
		}
		Settings shared = ChartWindowLauncher.getClient().getSettings();
		settings.setAnnotations(shared.getSharedAnnotations().getList(symbol), shared.getSharedMarkers().getList(symbol),
				shared.getSharedTextAnnotation().getList(symbol));
		frame.repaint();
	}
}
