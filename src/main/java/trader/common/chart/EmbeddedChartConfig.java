package trader.common.chart;

import java.util.ArrayList;
import java.util.List;

import chart.settings.ChartWindowConfig;

import trader.configuration.data.ConfigPage;

/**
 * The configuration of a chart embedded in another window: the chart settings it edits, the host
 * the chart is shown in, and the pages that edit them (ChartHooks.configureEmbeddedChart adds them).
 */
public class EmbeddedChartConfig {
    private final ChartWindowConfig settings;
    private final ChartHost context;
    private final List pages = new ArrayList();

    public EmbeddedChartConfig(ChartWindowConfig settings, ChartHost context) {
        this.settings = settings;
        this.context = context;
    }

    public ChartWindowConfig getSettings() {
        return settings;
    }

    public ChartHost getContext() {
        return context;
    }

    /** Adds a page that edits this config in the configuration, as TimeSalesConfig.addPage does. */
    public void addPage(ConfigPage page) {
        pages.add(page);
    }
}
