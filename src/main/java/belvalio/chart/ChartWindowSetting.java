package belvalio.chart;

import java.util.ArrayList;
import java.util.List;

import jxmlable.DontObfuscate;
import jxmlable.Xmlable;

/**
 * The charts of one chart window, as a chart definition file stores them, with how the window
 * tiles them.
 */
public class ChartWindowSetting implements Xmlable, DontObfuscate {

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
