/*
 * Runnable that resets the zoom of the model behind a ChartData; ChartData.reset posts it.
 */
package cybezo.data;

class ResetTask implements Runnable {
    final ChartData chartData;

    ResetTask(ChartData chartData) {
        super();
        this.chartData = chartData;
    }

    public void run() {
        ChartData.getChartOf(chartData).resetZoom();
    }
}
