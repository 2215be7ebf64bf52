package belvalio;

import chart.settings.TimeSalesConfig;

import jcolumn.Layout;
import jcolumn.TradingLayoutType;

/**
 * The charts section of the settings: the chart layout, the chart trader's quote zone layout and
 * the saved time and sales settings.
 */
public class ChartSection extends LayoutSection {
    private final LayoutSection m_chartTrader =
            new LayoutSection(new TradingLayoutType[] { TradingLayoutType.CHART_QUOTE_ZONE_RIGHT_LAYOUT });
    private final TimeSalesConfig m_timeSales;

    public ChartSection(TimeSalesConfig timeSales) {
        super(new TradingLayoutType[] { TradingLayoutType.CHART_LAYOUT });
        m_timeSales = timeSales;
    }

    public Layout chartLayout() {
        return layout();
    }

    public LayoutSection chartTraderSettings() {
        return m_chartTrader;
    }

    public TimeSalesConfig timeSalesSettings() {
        return m_timeSales;
    }
}
