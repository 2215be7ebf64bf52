/*
 * Bridges an indicator algorithm to a HistoryStore. Each add, remove, update, hide or show
 * converts the indicator with IndicatorConverter and forwards it tagged with the chart id and this
 * object's own algorithm id. Values arrive through pushValue and are appended to the sink at the
 * given index, using the sinks supplied by setDataSinks, so setDataSinks must run before any
 * pushValue. Several interface methods only log a warning and return a fixed value.
 */
package cybezo;

import com.ib.support.indicator.DataSink;
import com.ib.support.indicator.Indicator;
import com.ib.support.indicator.IndicatorAlgorithm;
import com.ib.support.indicator.IndicatorHost;
import com.ib.support.indicator.SettableParam;

import solleza.indicator.IndicatorConverter;

import ixnorel.HistoryStore;

import jutils.StringUtils;

import jxmlable.ISetting;

/**
 * This class wraps the data sinks provided by the chart controller for a particular indicator with the same alg/chart id.
 */

public class ExternalAlgorithm implements IndicatorAlgorithm, ISetting {

    /**
     * Sinks indexed by the id given to pushValue; marked transient, like the store, so Java
     * serialization skips both.
     */
    private transient DataSink[] dataSinks;

    private transient HistoryStore chartController;

    public int getAlgId() {
        return m_algId;
    }

    /**
     * Shared counter: each instance takes the next value when constructed, so ids start at 1 and
     * rise by one per object, whichever constructor is used.
     */
    private static int nextAlgId = 1;
    private int m_algId = nextAlgId++;
    private int m_chartId;

    /**
     * Leaves the store unset and the chart id at 0, but still consumes an algorithm id.
     */
    private ExternalAlgorithm() {
    }

    public ExternalAlgorithm(HistoryStore chartController, int chartId) {
        this.chartController = chartController;
        m_chartId = chartId;
    }

    public synchronized void addIndicatorAt(int index, Indicator indicator) {
        chartController.addIndicatorAt(m_chartId, m_algId, IndicatorConverter.convert(indicator), index);
    }

    public synchronized void addIndicator(Indicator indicator) {
        chartController.addIndicator(m_chartId, m_algId, IndicatorConverter.convert(indicator));
    }

    public void removeIndicator(Indicator indicator) {
        chartController.removeIndicator(m_chartId, m_algId, IndicatorConverter.convert(indicator));
    }

    public void updateIndicator(Indicator indicator) {
        chartController.updateIndicator(m_chartId, m_algId, IndicatorConverter.convert(indicator));
    }

    public void hideIndicator(Indicator indicator) {
        chartController.hideIndicator(m_chartId, m_algId, IndicatorConverter.convert(indicator));
    }

    public void showIndicator(Indicator indicator) {
        chartController.showIndicator(m_chartId, m_algId, IndicatorConverter.convert(indicator));
    }

    @Override public synchronized int unsupportedCount() {
        StringUtils.warn("Should never be called");
        return 0;
    }

    @Override public synchronized int unsupportedInt() {
        StringUtils.warn("Should never be called");
        return -1;
    }

    @Override public int getIndexValue(int id) {
        StringUtils.warn("Should never be called");
        return -1;
    }

    @Override public void onUnsupported() {
        StringUtils.warn("Should never be called");
    }

    @Override public boolean isVisible() {
        return true;
    }

    /**
     * Only the sink array is kept; host and settable parameters are ignored.
     */
    @Override public void setDataSinks(IndicatorHost host, SettableParam[] settable, DataSink[] dataSinks) {
        this.dataSinks = dataSinks;
    }

    /**
     * id selects the sink directly, so an id outside the array, or a call before setDataSinks,
     * throws; status is ignored.
     */
    @Override public synchronized void pushValue(int id, long at, double value, int status) {
        dataSinks[id].add(at, value);
    }
}
