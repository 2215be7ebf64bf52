/*
 * Splits a list of chart settings into batches of rows entries. Each batch opens as a ChartWindow
 * through ChartWindowLauncher.openAndRefresh, then every setting in the batch is tied to that
 * window before it is displayed. The launcher holds two instances: 16 by 1 to pack charts into one
 * window, and 1 by 16 for one chart per window. Capacity is rows times columns.
 */
package chart.settings;

import com.ib.chart.ChartWindow;

import java.util.Iterator;
import java.util.List;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

// Opens the given chart settings in new chart windows, up to rows charts per window
class GridPlacement implements ChartSettingsSink {
    private final int rows;
    private final int columns;
    private int lastWindowId;

    public GridPlacement(final int rows, final int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public boolean applySettings(final List configs) {
        if (configs == null || configs.isEmpty())
            return false;
        ChartWindowSetting currentBatch = null;
        int index = 0;
        int totalSettings = configs.size();
        for (Iterator iter = configs.iterator(); iter.hasNext(); ) {
            TwsChartSettings current = (TwsChartSettings) iter.next();

            if (currentBatch == null)
                currentBatch = new ChartWindowSetting();
            currentBatch.addChart(current);
            index++;

            // A batch closes when index reaches a multiple of rows or the last setting. With rows
            // 2 and five settings, windows open after the 2nd, 4th and 5th.
            if ((index % rows != 0)
                    && (index != totalSettings))
                continue;

            ChartWindow window = ChartWindowLauncher.openAndRefresh(currentBatch);
            // A failed window stops the loop and returns false, and windows already opened stay
            // open.
            if (window == null)
                return false;
            lastWindowId = window.getWindowId();

            for (Iterator panels = currentBatch.getCharts().iterator(); panels.hasNext(); ) {
                TwsChartSettings panelConfig = (TwsChartSettings) panels.next();
                panelConfig.setChartWindow(window);
            }
            window.display();

            currentBatch = null;
        }

        return true;
    }

    /**
     * The id of the window opened last, 0 before the first.
     */
    public int getWindowId() {
        return lastWindowId;
    }

    public int getCapacity() {
        return rows * columns;
    }
}
