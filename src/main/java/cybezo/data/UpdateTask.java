package cybezo.data;

/**
 * Lays the chart out again when run later from ChartData.update.
 */
class UpdateTask implements Runnable {
    final ChartData chartData;

    UpdateTask(ChartData chartData) {
        this.chartData = chartData;
    }

    public void run() {
        ChartData.getChartOf(chartData).updateLayout();
    }
}
