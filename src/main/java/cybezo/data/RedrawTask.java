package cybezo.data;

/**
 * Repaints the chart when run later from ChartData.redraw.
 */
class RedrawTask implements Runnable {
    final ChartData chartData;

    RedrawTask(ChartData chartData) {
        this.chartData = chartData;
    }

    public void run() {
        ChartData.getChartOf(chartData).repaintChart();
    }
}
