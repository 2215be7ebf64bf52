package chart.settings;

import com.ib.chart.ChartWindow;

import belvalio.chart.TwsChartSettings;
import jclient.ManagedFrame;
import solleza.settings.TimePeriod;
import trader.common.ClientCallback;

/**
 * Finds an open chart of the same symbol and period as the source and fills the copy from it:
 * its drawings and whether it is linked (ChartWindowLauncher.withPeriod).
 */
public class PeriodCopyAction implements ClientCallback {
	private final TwsChartSettings source;
	private final TimePeriod period;
	private final TwsChartSettings copy;

	public PeriodCopyAction(TwsChartSettings source, TimePeriod period, TwsChartSettings copy) {
		this.source = source;
		this.period = period;
		this.copy = copy;
	}

	public void call(ManagedFrame frame) {
		if (!(frame instanceof ChartWindow)) {
			return;
		}
		TwsChartSettings settings = ((ChartWindow) frame).getChartSettings();
		if (settings == null || settings == source || settings.getPrimaryGraph() == null || source.getPrimaryGraph() == null) {
			return;
		}
		String symbol = source.getPrimaryGraph().getSymbol();
		if (symbol != null && symbol.equals(settings.getPrimaryGraph().getSymbol()) && period != null
				&& period.equals(settings.getTimePeriod())) {
			settings.copyAnnotationsFrom(copy);
			copy.setLinkedFlag(settings.isLinkedFlag());
		}
	}
}
