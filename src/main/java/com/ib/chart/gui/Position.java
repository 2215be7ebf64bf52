/*
 * Adapts a ChartScrollModel to Swing's BoundedRangeModel. The BoundedRangeModel getters pass
 * straight to the model. Each setter of value, extent, minimum, maximum or the whole range reaches
 * the model only while the active flag is true, and the flag starts false.
 */
package com.ib.chart.gui;

import javax.swing.BoundedRangeModel;
import javax.swing.event.ChangeListener;

import com.ib.chart.charting.PriceChart;
import com.ib.chart.charting.gui.ChartScrollModel;

/**
 * The range that the scroll bar under a chart moves: the chart's scroll model. The bar moves it
 * only while the chart's data can scroll (setActive); it always shows where the view stands.
 */
public class Position implements BoundedRangeModel {
    private final ChartScrollModel model;
    private boolean active;

    /**
     * Only the scroll model is kept; the chart argument is not stored.
     */
    public Position(PriceChart chart, ChartScrollModel model) {
        this.model = model;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnabled() {
        return active;
    }

    public int getMinimum() {
        return model.getMinimum();
    }

    public void setMinimum(int newMinimum) {
        if (active) {
            model.setMinimum(newMinimum);
        }
    }

    public int getMaximum() {
        return model.getMaximum();
    }

    public void setMaximum(int newMaximum) {
        if (active) {
            model.setMaximum(newMaximum);
        }
    }

    public int getValue() {
        return model.getValue();
    }

    public void setValue(int newValue) {
        if (active) {
            model.setValue(newValue);
        }
    }

    /**
     * Unlike the range setters, this is passed on whatever the active flag says.
     */
    public void setValueIsAdjusting(boolean b) {
        model.setValueIsAdjusting(b);
    }

    public boolean getValueIsAdjusting() {
        return model.getValueIsAdjusting();
    }

    public int getExtent() {
        return model.getExtent();
    }

    public void setExtent(int newExtent) {
        if (active) {
            model.setExtent(newExtent);
        }
    }

    /**
     * While inactive, none of the five values is set: setRangeProperties(10, 5, 0, 100, false)
     * leaves the model's range as it was.
     */
    public void setRangeProperties(int value, int extent, int min, int max, boolean adjusting) {
        if (active) {
            model.setRangeProperties(value, extent, min, max, adjusting);
        }
    }

    /**
     * Listeners are added to the model itself, whatever the active flag says.
     */
    public void addChangeListener(ChangeListener x) {
        model.addChangeListener(x);
    }

    public void removeChangeListener(ChangeListener x) {
        model.removeChangeListener(x);
    }
}
