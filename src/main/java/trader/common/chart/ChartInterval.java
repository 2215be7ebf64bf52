package trader.common.chart;

public class ChartInterval {
}
