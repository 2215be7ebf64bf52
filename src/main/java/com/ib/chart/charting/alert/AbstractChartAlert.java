package com.ib.chart.charting.alert;

import java.util.HashMap;
import java.util.Map;

import jclient.Contract2;

import belvalio.chart.MarkerStyle;
import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsMarkerDirection;

import trader.alert.data.AlertData;
import trader.alert.data.Condition;
import trader.alert.data.PriceCondition;

/**
 * The price alerts of one chart source, each shown by an axis marker. Subclasses name the source,
 * its label and marker style, and what a trigger does.
 */
public abstract class AbstractChartAlert {
    public static int flag;

    protected abstract Contract2 getDataSource();

    protected abstract MarkerStyle getMarkerStyle();

    protected abstract String getLabel();

    protected abstract void onTrigger();

    /** The axis marker of each alert this chart shows. */
    private final Map markers = new HashMap();
    /** Set while the chart itself edits the markers of its alerts; their change events are then not applied back. */
    private boolean active;

    /** The axis marker that shows the alert on this chart, or null when it shows none. */
    public synchronized TwsAxisMarker lookup(AlertData alert) {
        return (TwsAxisMarker) this.markers.get(alert);
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    static boolean isActive(AbstractChartAlert chartAlert) {
        return chartAlert.active;
    }

    /** The alert's price condition on this chart's data source, or null when it has none. */
    protected PriceCondition getCondition(AlertData alert) {
        Contract2 source = getDataSource();
        if (alert == null || source == null) {
            return null;
        }
        for (Condition condition : alert.getConditions()) {
            if (condition instanceof PriceCondition) {
                PriceCondition price = (PriceCondition) condition;
                if (price.getInstrument() != null && price.getInstrument().getConId() == source.getConid()) {
                    return price;
                }
            }
        }
        return null;
    }

    /** Whether this chart can show the alert: it has a price condition on the chart's data source. */
    static boolean canAttach(AbstractChartAlert chartAlert, AlertData alert) {
        return chartAlert.getCondition(alert) != null;
    }

    /** Whether the alert is one this chart shows. */
    static boolean ownsAlert(AbstractChartAlert chartAlert, AlertData alert) {
        return chartAlert.lookup(alert) != null;
    }

    /**
     * Shows the alert by a horizontal axis marker at the price of its condition: the marker given,
     * or a new one when it is null. The marker fires with the alert. An alert with no price
     * condition on the chart's data source is not shown.
     */
    static void attach(AbstractChartAlert chartAlert, TwsAxisMarker marker, AlertData alert) {
        PriceCondition condition = chartAlert.getCondition(alert);
        if (condition == null) {
            return;
        }
        if (marker == null) {
            marker = new TwsAxisMarker(TwsMarkerDirection.HORIZONTAL, condition.getPrice());
        } else {
            marker.setValue(condition.getPrice());
        }
        marker.setLabel(chartAlert.getLabel());
        marker.setAlert(alert);
        marker.setTriggered(alert.isTriggered());
        synchronized (chartAlert) {
            chartAlert.markers.put(alert, marker);
        }
        alert.setTriggerable(new AxisMarkerTriggerable(chartAlert, alert));
    }

    /**
     * Shows the changed alert again: its marker moves to the new price, or goes when the alert no
     * longer has a price condition on the chart's data source.
     */
    static void reattach(AbstractChartAlert chartAlert, TwsAxisMarker marker, AlertData alert) {
        if (canAttach(chartAlert, alert)) {
            attach(chartAlert, marker, alert);
            return;
        }
        synchronized (chartAlert) {
            chartAlert.markers.remove(alert);
        }
        if (marker != null) {
            marker.setAlert((AlertData) null);
        }
        if (alert.getTriggerable() instanceof AxisMarkerTriggerable
                && ((AxisMarkerTriggerable) alert.getTriggerable()).getAlertManager() == chartAlert) {
            alert.setTriggerable(null);
        }
    }

    /** Opens the alert editor for the marker: an alert on the chart's data source at the marker's price. */
    public void editAlert(TwsAxisMarker marker) {
        new AlertDialog(this, null, getDataSource(), marker.getValue()).setVisible(true);
    }

    /** The marker moved: the price of its alert's condition follows it. */
    public void refreshAlert(TwsAxisMarker marker) {
        PriceCondition condition = getCondition(marker.getAlert());
        if (condition != null) {
            condition.setPrice(marker.getValue());
        }
    }
}
