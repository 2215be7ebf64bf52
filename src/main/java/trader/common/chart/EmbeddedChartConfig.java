package trader.common.chart;

public class EmbeddedChartConfig {
}
