package belvalio.chart;

import java.util.ArrayList;
import java.util.List;

import belvalio.AbstractContent;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * The charts of one chart window, as a chart definition file stores them, with how the window
 * tiles them.
 */
public class ChartWindowSetting extends AbstractContent implements Xmlable, DontObfuscate {

    /** Tile modes: grid, rows, columns, cascade */
    public static final int TILE_GRID = 0;

    private ArrayList m_entries = new ArrayList();
    private int m_tileMode = TILE_GRID;
    private transient String fileName;

    /**
     * @return the chart settings of the window's charts
     */
    public List getEntries() {
        if (m_entries == null) {
            m_entries = new ArrayList();
        }
        return m_entries;
    }

    /**
     * Adds one chart's settings to the window's charts.
     */
    public void addChart(TwsChartSettings settings) {
        getEntries().add(settings);
    }

    /**
     * @return the settings of the window's first chart, or null when it has none
     */
    public TwsChartSettings getChartSettings() {
        List entries = getEntries();
        return entries.isEmpty() ? null : (TwsChartSettings) entries.get(0);
    }

    /**
     * Makes the given settings the window's only chart.
     */
    public void setChartSettings(TwsChartSettings settings) {
        getEntries().clear();
        getEntries().add(settings);
    }

    /**
     * @return true if the settings of any of the window's charts changed
     */
    public boolean isModified() {
        for (int i = 0; i < getEntries().size(); i++) {
            if (((TwsChartSettings) getEntries().get(i)).isModified()) {
                return true;
            }
        }
        return false;
    }

    /** The window's content holds nothing to save while it has no chart and no configuration. */
    @Override
    public boolean isEmpty() {
        return getEntries().isEmpty() && super.isEmpty();
    }

    /** Unsaved changes of the window's content are the changes of its charts. */
    @Override
    public boolean isDirty() {
        return isModified();
    }

    public List getCharts() {
        return getEntries();
    }

    public int getTileMode() {
        return m_tileMode;
    }

    public void setTileMode(int tileMode) {
        m_tileMode = tileMode;
    }

    /**
     * @return the definition file the window was loaded from, or null
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
