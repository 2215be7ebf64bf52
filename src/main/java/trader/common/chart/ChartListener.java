package trader.common.chart;

public interface ChartListener {
}
